/*
 * Runs the app interactively on Robolectric. The host keeps its own back stack of activity
 * controllers and, after every command, lets settle run the main looper until the app is quiet.
 * follow turns the app's recorded activity starts and finishes into pushes and pops, sends
 * onActivityResult by reflection, and plays the picture picker through pick. windows gathers the
 * top activity's window roots in z-order; show prints their views and draws them into a PNG, while
 * tap, hold, type and back act on the topmost match. The loop ends on quit, end of input, an empty
 * stack or a killed process.
 */
package com.sollenia.youjiujiang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: runs the app in Robolectric, its host here, as a phone would. Starts the backend
 * replacement, grants the manifest's permissions, launches the launcher activity, then reads one
 * command a line from standard input: show, tap &lt;id name or text&gt;, type &lt;id name&gt; &lt;text&gt;,
 * back, start &lt;activity&gt; [key=value ...], quit. A picture asked of the device's picker is one it
 * makes. Run by tools/start.sh (not by the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class AppHost {
    /** One activity on the back stack, with who started it for a result. */
    private static final class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        /**
         * -1 means started without a result; follow sends onActivityResult only for codes of 0 or
         * more.
         */
        int requestCode = -1;
    }

    /**
     * The head is the current screen: push, peek and pop all work at the head.
     */
    private final Deque<Screen> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Screenshot counter, used for the file names.
     */
    private int shots;
    /**
     * Toasts already printed; show prints a toast only when the count has grown since.
     */
    private int toasts;
    /**
     * Pictures picked so far; numbers their files and shifts their hue.
     */
    private int picks;

    @Test
    public void run() throws Exception {
        Jobs.backend();
        // the device's media player: it learns a sound's length from the WAV file at its address
        ShadowMediaPlayer.setMediaInfoProvider(source -> wav(ReflectionHelpers.getField(source, "dataSource")));
        // Screenshots of an earlier run are deleted, so the files numbered from 001 are all from
        // this one.
        File[] old = new File("target/screens").listFiles();
        for (File png : old == null ? new File[0] : old) {
            png.delete();
        }
        // Every permission the manifest requests is granted up front, so the app's permission
        // checks pass.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity to an explicit component, because open loads the activity
        // class by its name.
        launch.setComponent(app.getPackageManager().queryIntentActivities(launch, 0).get(0).getComponentInfo().getComponentName());
        open(launch, -1);
        settle();
        System.out.println("started " + name(top()) + "; commands: show, tap, hold, type, back, start, quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Stops at end of input, or once the last activity has been popped.
        for (String line; (line = in.readLine()) != null && !stack.isEmpty(); ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A limit of 3 keeps the text of type whole: "type et_comment hello there" gives type,
            // et_comment and "hello there". rest is everything after the command word, for tap,
            // hold and start.
            String[] words = line.split("\\s+", 3);
            String rest = line.substring(words[0].length()).trim();
            try {
                switch (words[0]) {
                    case "show":
                        show();
                        break;
                    case "tap":
                        tap(rest);
                        break;
                    case "hold":
                        hold(rest);
                        break;
                    case "type":
                        type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        back();
                        break;
                    case "start":
                        start(rest);
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println("unknown command " + words[0]);
                }
            } catch (Exception | AssertionError e) {
                System.out.println("error: " + e);
            }
            // Runs after every command, failed ones included, so started activities and network
            // answers are handled before the next line.
            settle();
            if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
                System.out.println("the app ended its process");
                return;
            }
        }
    }

    /** A WAV file's length (44-byte header: bytes a second at 28, data size at 40), or null if it can't be read. */
    private static ShadowMediaPlayer.MediaInfo wav(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the header little-endian; milliseconds = data size × 1000 / bytes a second,
            // e.g. 88200 × 1000 / 44100 = 2000. The long keeps the product from overflowing an
            // int. A read failure, or a rate of 0 (an ArithmeticException), gives null.
            ByteBuffer head = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            return new ShadowMediaPlayer.MediaInfo((int) (head.getInt(40) * 1000L / head.getInt(28)), 0);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private Activity top() {
        return stack.peek().controller.get();
    }

    private static String name(Activity activity) {
        // Drops the app's package prefix to shorten printed names, e.g. "webview.DetailActivity".
        return activity.getClass().getName().replace("com.sollenia.youjiujiang.", "");
    }

    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Screen caller = stack.peek();
        if (caller != null) {
            // The caller is paused before the new activity is set up and stopped after it is
            // pushed, the order of a real launch.
            caller.controller.pause();
        }
        Screen screen = new Screen();
        screen.intent = intent;
        screen.requestCode = requestCode;
        // setup takes the activity through create, start, resume and visible.
        screen.controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(screen);
        if (caller != null) {
            caller.controller.stop();
        }
    }

    /** Lets the app's work and its network answers finish: runs the main looper in step with real time until it is quiet. */
    private void settle() throws Exception {
        // quiet is when work was last seen; the loop ends after 800 ms without any, or after 20 s
        // in all.
        long quiet = System.currentTimeMillis();
        long end = quiet + 20000;
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            // Moves the looper's clock 50 ms and runs what falls due; the sleep below lets real
            // network threads answer in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A start or finish that follow handled counts as work, which keeps settle going.
            busy |= follow();
            if (busy) {
                quiet = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quiet > 800) {
                break;
            }
            Thread.sleep(50);
        }
    }

    /** Does the host's part when the app starts or finishes an activity; true if it did something. */
    private boolean follow() throws Exception {
        Screen screen = stack.peek();
        ShadowActivity shadow = shadowOf(screen.controller.get());
        // every start is recorded twice, with and without its request code: take both
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Intent plain = shadowOf(app).getNextStartedActivity();
        if (started != null || plain != null) {
            // The result form is preferred because it carries the request code.
            Intent intent = started != null ? started.intent : plain;
            ComponentName target = intent.getComponent();
            // An implicit intent goes to the first activity that resolves it.
            if (target == null) {
                List<android.content.pm.ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
                target = found.isEmpty() ? null : found.get(0).getComponentInfo().getComponentName();
            }
            // An unresolved GET_CONTENT or PICK started for a result gets a picture from pick.
            if (target == null && started != null && (Intent.ACTION_GET_CONTENT.equals(intent.getAction())
                    || Intent.ACTION_PICK.equals(intent.getAction()))) {
                pick(started);
            } else if (target != null && target.getPackageName().equals(app.getPackageName())) {
                open(new Intent(intent).setComponent(target), started != null ? started.requestCode : -1);
            } else {
                System.out.println("opens outside the app: " + intent);
            }
            return true;
        }
        // The result code and data are read before the controller tears the activity down.
        if (screen.controller.get().isFinishing()) {
            stack.pop();
            int resultCode = shadow.getResultCode();
            Intent result = shadow.getResultIntent();
            screen.controller.pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("the app has ended");
                return true;
            }
            Screen caller = stack.peek();
            // onActivityResult is protected, hence the reflective call; it comes before the
            // caller's restart and resume, the order the platform uses.
            if (screen.requestCode >= 0) {
                ReflectionHelpers.callInstanceMethod(caller.controller.get(), "onActivityResult",
                        ReflectionHelpers.ClassParameter.from(int.class, screen.requestCode),
                        ReflectionHelpers.ClassParameter.from(int.class, resultCode),
                        ReflectionHelpers.ClassParameter.from(Intent.class, result));
            }
            caller.controller.restart().resume();
            return true;
        }
        return false;
    }

    /** The device's picker: picks a small picture of its own (written to the app's cache) and hands back its file:// address. */
    private void pick(ShadowActivity.IntentForResult started) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        // The hue steps 137° a pick, so pictures 1, 2 and 3 get hues 137, 274 and 51.
        bitmap.eraseColor(Color.HSVToColor(new float[]{(++picks * 137) % 360, 0.6f, 0.8f}));
        File file = new File(app.getCacheDir(), "picked-" + picks + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("the picker picks " + file.getName() + " for " + started.intent);
        // The answer goes to the top activity, the one that started the picker, with RESULT_OK and
        // the file's Uri as data.
        ReflectionHelpers.callInstanceMethod(top(), "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, started.requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().setData(Uri.fromFile(file))));
    }

    /** The top activity's windows on screen, bottom first: its own, then popups over it, then dialogs. */
    private List<View> windows() {
        // WindowManagerGlobal is hidden API, reached by reflection; its mViews field lists the
        // root view of each added window.
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(AppHost.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> shown = new ArrayList<>();
        View decor = top().getWindow().getDecorView();
        Object token = ((WindowManager.LayoutParams) decor.getLayoutParams()).token;
        for (View view : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            Object owner = ((WindowManager.LayoutParams) view.getLayoutParams()).token;
            // Keeps the activity's decor and shown windows whose token is the activity's token or
            // the decor's window token.
            if (view.isShown() && (view == decor || owner != null && (owner == token || owner == decor.getWindowToken()))) {
                shown.add(view);
            }
        }
        // The sort is stable, so windows of one layer keep the order in which they were added.
        shown.sort(Comparator.comparingInt(AppHost::layer));
        return shown;
    }

    private static int layer(View root) {
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        // 0 for the activity's base window, 1 for sub-windows such as popups, 2 for every other
        // type.
        return type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0
                : type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? 1 : 2;
    }

    /** Where the window manager puts a window of this size on the screen, from its gravity and offsets. */
    private static Rect frame(View root, View screen) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        Rect frame = new Rect();
        // Gravity 0 counts as top-start. Example: a 200×100 window with CENTER on a 1080×1920
        // screen and no offsets gets left 440 and top 910.
        int gravity = params.gravity == 0 ? Gravity.TOP | Gravity.START : params.gravity;
        Gravity.apply(gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, screen.getWidth(), screen.getHeight()),
                params.x, params.y, frame, root.getLayoutDirection());
        return frame;
    }

    private void show() throws Exception {
        Activity activity = top();
        System.out.println("activity: " + name(activity));
        List<View> windows = windows();
        for (View root : windows) {
            // Labels each root for the printout.
            String kind = root == activity.getWindow().getDecorView() ? "screen"
                    : root.getClass().getName().contains("Popup") ? "popup" : "window";
            System.out.println("[" + kind + "]");
            print(root);
        }
        // Only a toast shown since the last show is printed, once.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            View view = ShadowToast.getLatestToast().getView();
            // a toast with its own view (ToastUtil.showView1) shows its text in that view
            System.out.println("[toast] " + (view instanceof TextView ? ((TextView) view).getText()
                    : ShadowToast.getTextOfLatestToast()));
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            // A dimming window first darkens everything drawn so far; a dimAmount of 0.5 gives
            // black at alpha 127.
            if (root != decor && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = root == decor ? new Rect(0, 0, decor.getWidth(), decor.getHeight()) : frame(root, decor);
            // The window's alpha is applied through a layer over its frame, and the translate
            // makes the window draw from its own origin at the frame's corner.
            canvas.saveLayerAlpha(frame.left, frame.top, frame.right, frame.bottom, (int) (params.alpha * 255));
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
        }
        // Gives names such as 001-HomeArticleDetailActivity.png.
        File png = new File("target/screens/" + String.format("%03d", ++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getPath());
    }

    private static void print(View view) {
        // Hidden subtrees are skipped, children included.
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            // An empty field prints its hint in parentheses.
            System.out.println("  [" + id + "] " + (edit.length() > 0 ? edit.getText() : "(" + edit.getHint() + ")"));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' ') + (id == null ? "" : "  #" + id));
        } else if (view instanceof WebView) {
            // Robolectric's WebView draws nothing: print the page it loaded (an address, or its HTML's text)
            ShadowWebView web = shadowOf((WebView) view);
            String page = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                    : web.getLastLoadData() != null ? web.getLastLoadData().data : web.getLastLoadedUrl();
            // Tags become spaces and runs of whitespace shrink to one, leaving the page's text on
            // one line.
            System.out.println("  [web " + id + "] " + (page == null ? "" : page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown view with this id name, or else whose text is this text (or holds it), top window first. */
    private View find(String what, boolean byTextToo) {
        // Up to 10 scrolls of the top window are tried before giving up.
        for (int scrolls = 0; ; scrolls++) {
            List<View> windows = windows();
            // Pass 0 matches id names, 1 the exact trimmed text, 2 text that holds the words. Each
            // pass searches every window, top first, before the next begins, so an id anywhere
            // beats a text match.
            for (int pass = 0; pass < (byTextToo ? 3 : 1); pass++) {
                for (int i = windows.size() - 1; i >= 0; i--) {
                    View found = find(windows.get(i), what, pass);
                    if (found != null) {
                        return found;
                    }
                }
            }
            // not on screen yet: scroll the top window's lists on by a screen, as a finger would, and look again
            if (scrolls == 10 || windows.isEmpty() || !scroll(windows.get(windows.size() - 1))) {
                throw new AssertionError("nothing shown is " + what);
            }
        }
    }

    private static boolean scroll(View view) {
        if (!view.isShown()) {
            return false;
        }
        boolean scrolled = false;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scrolled |= scroll(group.getChildAt(i));
            }
        }
        // Deepest first: a view scrolls by its own height only when none of its children scrolled;
        // AdapterViews are skipped.
        if (!scrolled && !(view instanceof AdapterView) && view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight());
            return true;
        }
        return scrolled;
    }

    private static View find(View view, String what, int pass) {
        if (!view.isShown()) {
            return null;
        }
        if (pass == 0 ? what.equals(idName(view))
                : view instanceof TextView && (pass == 1 ? ((TextView) view).getText().toString().trim().equals(what)
                : ((TextView) view).getText().toString().contains(what))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(String what) {
        View view = find(what, true);
        // Walks up from the found view: a row of an AdapterView gets an item click, otherwise the
        // nearest clickable ancestor gets a click. If an item click isn't handled, the walk goes
        // on upward.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                if (list.performItemClick(at, position, list.getItemIdAtPosition(position))) {
                    return;
                }
            }
            if (at.isClickable() || at.hasOnClickListeners()) {
                at.performClick();
                return;
            }
        }
        // No clickable ancestor: the found view itself is clicked.
        view.performClick();
    }

    /** A long press on that view, or on the nearest view around it that takes one. */
    private void hold(String what) {
        View view = find(what, true);
        // Climbs to the nearest long-clickable view; if none exists, the root of the window gets
        // the press.
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    /**
     * Finds by id name only; a view that is not an EditText throws, and run prints the error.
     */
    private void type(String id, String text) {
        ((EditText) find(id, false)).setText(text);
    }

    private void back() {
        List<View> windows = windows();
        // The topmost window gets the key first, so a popup or dialog closes before the activity
        // goes back; down then up make one press.
        View target = windows.isEmpty() ? top().getWindow().getDecorView() : windows.get(windows.size() - 1);
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** start &lt;activity&gt; [key=value ...]: a number becomes an int extra, "quoted" or other text a string. */
    private void start(String spec) throws Exception {
        // The first word is the activity's full name or its end after a dot; the last manifest
        // entry that matches wins.
        String[] words = spec.split("\\s+");
        Intent intent = new Intent();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
        for (ActivityInfo activity : info.activities) {
            if (activity.name.equals(words[0]) || activity.name.endsWith("." + words[0])) {
                intent.setClassName(app, activity.name);
            }
        }
        if (intent.getComponent() == null) {
            throw new AssertionError("no activity " + words[0] + " in the manifest");
        }
        for (int i = 1; i < words.length; i++) {
            // Each extra needs "="; a word without it throws. "id=12" puts int 12 and "id=\"12\""
            // the string 12, the form DetailActivity reads.
            String key = words[i].substring(0, words[i].indexOf('='));
            String value = words[i].substring(key.length() + 1);
            // At most 9 digits, so parseInt can't overflow; longer numbers stay strings.
            if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                // One leading and one trailing quote are removed; values are split at whitespace,
                // so a value holds no spaces even when quoted.
                intent.putExtra(key, value.replaceAll("^\"|\"$", ""));
            }
        }
        // Started without a request code, as a new screen on top.
        open(intent, -1);
    }
}
