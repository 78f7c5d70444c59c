package com.sollenia.youjiujiang.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.sollenia.youjiujiang.MyView.CircleImageView;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.SignIn;
import com.sollenia.youjiujiang.beans.UserInfo;
import com.sollenia.youjiujiang.mvpview.MyView;
import com.sollenia.youjiujiang.presenter.MyPredenter;
import com.sollenia.youjiujiang.utils.GlideUtils;
import com.sollenia.youjiujiang.utils.MyUtils;

/**
 * The member tab: shows the member's avatar, name, phone and points, and signs the member in for
 * the day; its entries open the member's pages (orders, coupons, messages, favourites, distribution, articles,
 * profile, settings, addresses ...). The info is loaded when the page resumes
 * (created, or back from another screen), each time the tab is shown and after a login, which the
 * header and the entries open when nobody is logged in.
 */
public class MineFragment extends Fragment {
    private static final String TAG = "MineFragment";

    @BindView(R.id.iv_mine_face)
    CircleImageView ivMineFace;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.tv_mine_integral)
    TextView tvMineIntegral;
    @BindView(R.id.tv_mine_signin)
    TextView tvMineSignin;
    private Unbinder unbinder;

    private MyPredenter myPredenter;
    private String safetyCode;
    /**
     * False until the first user-info answer, so a tap before then opens login.
     */
    private boolean isLogin;

    /**
     * Callbacks from the presenter; a status greater than zero means a member is logged in.
     */
    MyView myView = new MyView() {
        @Override
        public void onSuccessUserInfo(UserInfo userInfo) {
            if (userInfo == null) {
                return;
            }
            // Follows the latest answer only, so a logout seen on reload closes the member entries
            // again.
            isLogin = userInfo.getStatus() > 0;
            if (userInfo.getStatus() > 0) {
                tvMineName.setText(MyUtils.getNotNullData(userInfo.getMemberName()));
                tvMinePhone.setText(MyUtils.getNotNullData(userInfo.getMemberPhone()));
                tvMineIntegral.setText(getString(R.string.mine_integral, userInfo.getMemberIntegral()));
                tvMineIntegral.setVisibility(View.VISIBLE);
                showFace(MyUtils.getAllUrl(userInfo.getMemberFace()));
            } else {
                tvMineName.setText(R.string.mine_not_login);
                // When not logged in, the phone line shows the server's message instead.
                tvMinePhone.setText(MyUtils.getNotNullData(userInfo.getReturnMsg()));
                tvMineIntegral.setVisibility(View.GONE);
                showFace("");
            }
        }

        @Override
        public void onError(String err) {
            Log.e(TAG, "onError: " + err);
            Toast.makeText(getActivity(), R.string.mine_request_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccessDoSignIn(SignIn info) {
            if (info == null) {
                return;
            }
            Toast.makeText(getActivity(), MyUtils.getNotNullData(info.getReturnMsg()), Toast.LENGTH_SHORT).show();
            // A successful sign-in changes the points, so the header is loaded again.
            if (info.getStatus() > 0) {
                getUserInfo();
            }
        }
    };

    public MineFragment() {
        // Required empty public constructor
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made with each view and stopped in onDestroyView.
        myPredenter = new MyPredenter(getActivity());
        myPredenter.onCreate();
        myPredenter.attachView(myView);
        // Every request is signed with md5(safetyCode + timestamp), with the key from the manifest
        // meta-data.
        safetyCode = MyUtils.getMetaValue(getActivity(), "safetyCode");
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The member may have logged in or out on another screen, so the info is reloaded each
        // time the tab is shown.
        if (!hidden) {
            getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // also back from a screen the tab opened (a changed profile, a logout in the settings)
        if (!isHidden()) {
            getUserInfo();
        }
    }

    @OnClick(R.id.tv_mine_signin)
    public void onViewClicked() {
        String times = MyUtils.getTimeStamp();
        String verStr = MyUtils.md5(safetyCode + times);
        // The answer arrives in onSuccessDoSignIn.
        myPredenter.doSignIn(AppConstants.COMPANY_ID, verStr, times);
    }

    @OnClick(R.id.rl_mine_header)
    public void onHeaderClicked() {
        if (!isLogin) {
            // Opens login only for a guest; every entry below falls back to this. 444 is matched
            // in onActivityResult.
            startActivityForResult(LoginActivity.intent(getActivity()), 444);
        }
    }

    @OnClick(R.id.tv_mine_orders)
    public void onOrdersClicked() {
        if (isLogin) {
            startActivity(new Intent(getActivity(), OrderListActivity.class));
        } else {
            onHeaderClicked();
        }
    }

    /** After a purchase: the after-sale cases, the points orders, the evaluations. */
    @OnClick({R.id.tv_mine_aftersale, R.id.tv_mine_integralorders, R.id.tv_mine_evaluate})
    public void onAfterPurchaseClicked(View view) {
        if (!isLogin) {
            onHeaderClicked();
            return;
        }
        int id = view.getId();
        // Any id that is neither after-sale nor points orders opens MyEvaluteActivity, so a new id
        // bound here needs its own branch.
        startActivity(new Intent(getActivity(), id == R.id.tv_mine_aftersale ? AfterSaleListActivity.class
                : id == R.id.tv_mine_integralorders ? IntegralOrderListActivity.class : MyEvaluteActivity.class));
    }

    /** The member's pages: my coupons, the merchant's write-off, messages, travellers. */
    @OnClick({R.id.tv_mine_coupons, R.id.tv_mine_hexiao, R.id.tv_mine_msg, R.id.tv_mine_travellers})
    public void onMemberPagesClicked(View view) {
        if (!isLogin) {
            onHeaderClicked();
            return;
        }
        int id = view.getId();
        // Travellers is the fallback branch; any other bound id would open CommonUseTravelActivity
        // as well.
        startActivity(new Intent(getActivity(), id == R.id.tv_mine_coupons ? MyCouponActivity.class
                : id == R.id.tv_mine_hexiao ? HeXiaoActivity.class : id == R.id.tv_mine_msg ? MyMsgActivity.class
                : CommonUseTravelActivity.class));
    }

    /** The member's favourites and browsing history. */
    @OnClick({R.id.tv_mine_favourites, R.id.tv_mine_history})
    public void onFollowClicked(View view) {
        if (isLogin) {
            startActivity(new Intent(getActivity(), view.getId() == R.id.tv_mine_history ? BrowsHistoryActivity.class
                    : MyAttentionActivity.class));
        } else {
            onHeaderClicked();
        }
    }

    @OnClick(R.id.tv_mine_address)
    public void onAddressClicked() {
        if (isLogin) {
            startActivity(new Intent(getActivity(), AddressManagerActivity.class));
        } else {
            onHeaderClicked();
        }
    }

    /** The distribution entries: ongoing and joined promotions, the earnings, the team. */
    @OnClick({R.id.tv_mine_promotions, R.id.tv_mine_joined, R.id.tv_mine_earnings, R.id.tv_mine_team})
    public void onDistribClicked(View view) {
        if (!isLogin) {
            onHeaderClicked();
            return;
        }
        int id = view.getId();
        // Both promotions and joined open TuiGuangHuoDongActivity; only promotions carries type
        // "jinxing", and joined goes without it.
        Intent intent = new Intent(getActivity(), id == R.id.tv_mine_earnings ? DepositDetailActivity.class
                : id == R.id.tv_mine_team ? MyTeamActivity.class : com.sollenia.youjiujiang.activitys.TuiGuangHuoDongActivity.class);
        if (id == R.id.tv_mine_promotions) {
            intent.putExtra("type", "jinxing");
        }
        startActivity(intent);
    }

    @OnClick({R.id.tv_mine_articles, R.id.tv_mine_userinfo, R.id.tv_mine_safecode, R.id.tv_mine_bindphone, R.id.tv_mine_setting})
    public void onProfileClicked(View view) {
        if (!isLogin) {
            onHeaderClicked();
            return;
        }
        // An id bound above but missing from this switch does nothing.
        switch (view.getId()) {
            case R.id.tv_mine_articles:
                startActivity(new Intent(getActivity(), MyArticleActivity.class));
                break;
            case R.id.tv_mine_userinfo:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.tv_mine_safecode:
                startActivity(new Intent(getActivity(), SafeCodeActivity.class));
                break;
            case R.id.tv_mine_bindphone:
                startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                break;
            case R.id.tv_mine_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when login ends with result 11; backing out of login leaves the header as a
        // guest's.
        if (requestCode == 444 && resultCode == 11) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        String times = MyUtils.getTimeStamp();
        String verStr = MyUtils.md5(safetyCode + times);
        // The city is always 九江市.
        myPredenter.getUserInfo(AppConstants.COMPANY_ID, verStr, times, "九江市");
    }

    /**
     * Loads the avatar; an empty or failing address leaves the grey default circle.
     */
    private void showFace(String url) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.mine_face_default)
                .error(R.drawable.mine_face_default)
                .fallback(R.drawable.mine_face_default);
        // The default face is also the fallback for a null address.
        GlideUtils.setNetImage33(getActivity(), url, ivMineFace, options);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are dropped so no answer reaches the released views; the presenter is
        // created again with the view.
        myPredenter.onStop();
        // Runs after the presenter stops, so no answer reaches the views once they are unbound.
        unbinder.unbind();
    }
}
