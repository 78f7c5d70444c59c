/*
 * Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner, not served here): an image
 * banner built from a horizontal RecyclerView with a PagerSnapHelper, so it pages one full-size
 * page at a time. The pages loop (the adapter repeats the list many times and starts in the
 * middle), startTurning advances one page every given interval while the banner is attached and
 * not being touched, and a row of indicator dots shows the current page.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

/**
 * Looping, auto-turning banner of pages made by a CBViewHolderCreator.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** Where the indicator dots sit along the bottom edge. */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** How many times the list is repeated in the adapter to let the user swipe round. */
    private static final int LOOP = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayout indicator;

    private List<T> datas;
    private CBViewHolderCreator creator;
    private PageAdapter adapter;
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;
    /** Size of datas when the pages were last (re)built. */
    private int realCount;
    /** Adapter position of the page shown. */
    private int current;
    private boolean turning;
    private long turningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            if (realCount > 1 && adapter != null) {
                current++;
                if (current >= adapter.getItemCount()) {
                    current = middle(current);
                    layoutManager.scrollToPosition(current);
                } else if (pager.getWidth() > 0) {
                    pager.smoothScrollToPosition(current);
                } else {
                    layoutManager.scrollToPosition(current);
                }
                updateIndicator();
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        pager.setOverScrollMode(OVER_SCROLL_NEVER);
        snapHelper.attachToRecyclerView(pager);
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snap = snapHelper.findSnapView(layoutManager);
                if (snap == null) {
                    return;
                }
                current = layoutManager.getPosition(snap);
                if (realCount > 1 && (current < realCount || current >= adapter.getItemCount() - realCount)) {
                    // Near either end of the repeated list: jump to the same page in the middle.
                    current = middle(current);
                    layoutManager.scrollToPosition(current);
                }
                updateIndicator();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        int margin = dp(10);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicator, lp);
    }

    /** Shows datas (kept by reference) as pages made by holderCreator, starting at the first. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas;
        this.realCount = datas == null ? 0 : datas.size();
        adapter = new PageAdapter();
        pager.setAdapter(adapter);
        current = middle(0);
        layoutManager.scrollToPosition(current);
        buildIndicator();
        return this;
    }

    /** Re-reads the list given to setPages after it was changed. */
    public void notifyDataSetChanged() {
        if (adapter == null) {
            return;
        }
        int page = realIndex(current);
        realCount = datas == null ? 0 : datas.size();
        adapter.notifyDataSetChanged();
        current = middle(realCount == 0 ? 0 : Math.min(page, realCount - 1));
        layoutManager.scrollToPosition(current);
        buildIndicator();
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** page[0] is the drawable of the other pages' dots, page[1] that of the current page's dot. */
    public ConvenientBanner<T> setPageIndicator(int[] page) {
        indicatorIds = page;
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicator.setLayoutParams(lp);
        return this;
    }

    /** The listener gets the index in the list of the clicked page. */
    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /** Moves on one page every autoTurningTime milliseconds, round and round. */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        turning = true;
        handler.removeCallbacks(turnTask);
        handler.postDelayed(turnTask, turningTime);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    /** The adapter position in the middle of the repeated list that shows page index. */
    private int middle(int position) {
        return realCount > 1 ? (LOOP / 2) * realCount + position % realCount : 0;
    }

    private int realIndex(int position) {
        return realCount == 0 ? 0 : position % realCount;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int gap = dp(4);
        for (int i = 0; i < realCount; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, 0, gap, 0);
            indicator.addView(dot, lp);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int page = realIndex(current);
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == page ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Repeats the list LOOP times (once for a single page) and binds holders to its items. */
    private class PageAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            // Each page fills the banner so that the snap helper turns exactly one page.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            final Holder holder = creator.createHolder(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getBindingAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION && realCount > 0) {
                        onItemClickListener.onItemClick(realIndex(position));
                    }
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            int index = realIndex(position);
            // The caller may have shrunk the list without calling notifyDataSetChanged yet.
            if (datas != null && index < datas.size()) {
                holder.updateUI(datas.get(index));
            }
        }

        @Override
        public int getItemCount() {
            return realCount > 1 ? realCount * LOOP : realCount;
        }
    }
}
