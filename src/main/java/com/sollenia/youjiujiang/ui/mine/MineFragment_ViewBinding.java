/*
 * Binds MineFragment's views and click handlers. The constructor looks up each view by id in the
 * inflated layout and fills the fragment's five view fields. It sets a DebouncingOnClickListener
 * on every clickable view that forwards to the matching fragment method. This object keeps its own
 * reference to every clickable view, singly, in lists or in an array, so unbind() can remove their
 * listeners. unbind() works once; it clears the fragment's fields and this object's target, and a
 * second call throws IllegalStateException.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollenia.youjiujiang.MyView.CircleImageView;
import com.sollenia.youjiujiang.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind(). null marks the bindings as already
     * cleared.
     */
    private MineFragment target;

    /**
     * Holds the sign-in view so unbind() can remove its listener.
     */
    private View view7f0905a1;

    /**
     * Holds the header view so unbind() can remove its listener.
     */
    private View view7f0904c2;

    private View viewMineOrders;

    private View viewMineAddress;

    /**
     * One collection per fragment method that handles several ids. The id checks inside those
     * methods choose which screen opens.
     */
    private final java.util.List<View> viewsMineFollow = new java.util.ArrayList<>();
    private final java.util.List<View> viewsMineAfterSale = new java.util.ArrayList<>();

    private final java.util.List<View> viewsMineDistrib = new java.util.ArrayList<>();

    private View[] viewsMineProfile;
    private final java.util.List<View> viewsMinePages = new java.util.ArrayList<>();

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for every lookup. Each reference is stored before the variable is overwritten by
        // the next lookup.
        View view;
        // The lookup fails with this string in its message when the id is absent from the layout
        // or the view has another type.
        target.ivMineFace = Utils.findRequiredViewAsType(source, R.id.iv_mine_face, "field 'ivMineFace'", CircleImageView.class);
        target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
        target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
        target.tvMineIntegral = Utils.findRequiredViewAsType(source, R.id.tv_mine_integral, "field 'tvMineIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_signin, "field 'tvMineSignin' and method 'onViewClicked'");
        // One view is both the tvMineSignin field and the sign-in click target, so it is looked up
        // once and then cast.
        target.tvMineSignin = Utils.castView(view, R.id.tv_mine_signin, "field 'tvMineSignin'", TextView.class);
        view7f0905a1 = view;
        // A debouncing listener ignores a tap that follows a handled one too quickly, so a double
        // tap sends one sign-in request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine_header, "method 'onHeaderClicked'");
        view7f0904c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_orders, "method 'onOrdersClicked'");
        viewMineOrders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrdersClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_address, "method 'onAddressClicked'");
        viewMineAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddressClicked();
            }
        });
        // Each id gets its own listener that passes the clicked view on, so onAfterPurchaseClicked
        // can branch on getId().
        for (int id : new int[]{R.id.tv_mine_aftersale, R.id.tv_mine_integralorders, R.id.tv_mine_evaluate}) {
            view = Utils.findRequiredView(source, id, "method 'onAfterPurchaseClicked'");
            viewsMineAfterSale.add(view);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onAfterPurchaseClicked(v);
                }
            });
        }
        for (int id : new int[]{R.id.tv_mine_coupons, R.id.tv_mine_hexiao, R.id.tv_mine_msg, R.id.tv_mine_travellers}) {
            view = Utils.findRequiredView(source, id, "method 'onMemberPagesClicked'");
            viewsMinePages.add(view);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onMemberPagesClicked(v);
                }
            });
        }
        for (int id : new int[]{R.id.tv_mine_favourites, R.id.tv_mine_history}) {
            view = Utils.findRequiredView(source, id, "method 'onFollowClicked'");
            viewsMineFollow.add(view);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onFollowClicked(v);
                }
            });
        }
        for (int id : new int[]{R.id.tv_mine_promotions, R.id.tv_mine_joined, R.id.tv_mine_earnings, R.id.tv_mine_team}) {
            view = Utils.findRequiredView(source, id, "method 'onDistribClicked'");
            viewsMineDistrib.add(view);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onDistribClicked(v);
                }
            });
        }
        // The array is sized to the id count, five here, and filled by index.
        int[] profile = {R.id.tv_mine_articles, R.id.tv_mine_userinfo, R.id.tv_mine_safecode, R.id.tv_mine_bindphone, R.id.tv_mine_setting};
        viewsMineProfile = new View[profile.length];
        for (int i = 0; i < profile.length; i++) {
            view = Utils.findRequiredView(source, profile[i], "method 'onProfileClicked'");
            viewsMineProfile[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onProfileClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the fragment.
        MineFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind() fails at the check above.
        this.target = null;

        target.ivMineFace = null;
        target.tvMineName = null;
        target.tvMinePhone = null;
        target.tvMineIntegral = null;
        target.tvMineSignin = null;

        // Each listener captures the fragment, so removing it stops the views from holding the
        // fragment.
        view7f0905a1.setOnClickListener(null);
        view7f0905a1 = null;
        view7f0904c2.setOnClickListener(null);
        view7f0904c2 = null;
        viewMineOrders.setOnClickListener(null);
        viewMineOrders = null;
        viewMineAddress.setOnClickListener(null);
        viewMineAddress = null;
        // The lists are final, so they are emptied once their listeners are removed, while the
        // array below is dropped instead.
        for (View v : viewsMineAfterSale) {
            v.setOnClickListener(null);
        }
        viewsMineAfterSale.clear();
        for (View v : viewsMinePages) {
            v.setOnClickListener(null);
        }
        viewsMinePages.clear();
        for (View v : viewsMineFollow) {
            v.setOnClickListener(null);
        }
        viewsMineFollow.clear();
        for (View v : viewsMineDistrib) {
            v.setOnClickListener(null);
        }
        viewsMineDistrib.clear();
        for (View v : viewsMineProfile) {
            v.setOnClickListener(null);
        }
        viewsMineProfile = null;
    }
}
