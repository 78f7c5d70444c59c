/*
 * Shows the user's saved travellers in a half-screen sheet pinned to the bottom, lets them tick
 * entries, and returns the ticked ones to the caller. The intent carries earlier picks and an
 * ordering mode, and the mode sets how many travellers may be chosen. The presenter reloads the
 * list on every resume. Each request is signed with the MD5 of the safetyCode meta value plus a
 * fresh timestamp. Rows whose passenger id matches an earlier pick are pre-ticked, and adapter
 * callbacks flip each row's choosed flag. Submit gathers the ticked rows and returns them with
 * result code 44 when the count fits the cap.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.sollenia.youjiujiang.MyView.ZprogressHud.ZProgressHUD;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.WindowCommonuseTraRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.mvpview.CommonTravelView;
import com.sollenia.youjiujiang.presenter.CommonTravelPredenter;
import com.sollenia.youjiujiang.ui.mine.AddCommonUseTraActivity;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WindowCommonUseTravelActivity extends OneBaseActivity implements WindowCommonuseTraRvAdapter.CheckInterface, WindowCommonuseTraRvAdapter.onEditClickListener{

    private static final String TAG = "CommonUseTravelActivity";
    @BindView(R.id.rv_commonuse)
    RecyclerView rvCommonuse;
    private WindowCommonuseTraRvAdapter mAdapter;
    private List<TravelUser.ListBean> mList;
    @BindView(R.id.tv_commonuse_add)
    TextView tvCommonuseAdd;
    /**
     * Upper bound on how many travellers a submit may return; initData sets it from the ordersHxFs
     * extra and onViewClicked checks it.
     */
    private int peopleNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_window_common_use_travel);
        getWindowManager();
        // Turns this activity's window into a bottom sheet: full width, half the screen height,
        // anchored at the bottom, and closed by a touch outside it.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
        p.height = ScreenUtils.getScreenHeight()/2; //高度设置为屏幕的一半
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);     //设置生效
        setFinishOnTouchOutside(true);

        // Views must be bound before setContent, which configures rvCommonuse.
        ButterKnife.bind(this);
        initData();
        setContent();

    }
    /**
     * Scratch list that isAllCheck fills; submit clears it first, so tapping submit more than once
     * does not pile up duplicate entries.
     */
    private List<TravelUser.ListBean> mListChoose;
    private String timeStamp;
    private String safetyCode;
    /**
     * Signature sent with each request; getContent and deleteContent recompute it together with
     * timeStamp so the two always match.
     */
    private String mCode;
    private CommonTravelPredenter commonTravelPredenter = new CommonTravelPredenter(this);
    /**
     * Sent unchanged as the fourth argument of every list request; nothing here changes it.
     */
    private int main = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The list is emptied before every reload because onSuccessGetTravelList appends with
        // addAll. Without this, coming back from the add or edit screen would duplicate every row.
        if (mList!=null){
            mList.clear();
        }
        showLoading();
        getContent();
    }

    /**
     * Takes a new timestamp and signs it as MD5(safetyCode + timestamp); the reply arrives
     * asynchronously in commonTravelView.onSuccessGetTravelList.
     */
    private void getContent() {
        timeStamp = MyUtils.getTimeStamp();
        mCode = MyUtils.md5(safetyCode + timeStamp);
        Log.e(TAG, "getContent: "+AppConstants.COMPANY_ID+"====="+mCode+"===="+timeStamp );
        commonTravelPredenter.getCommonTravel(AppConstants.COMPANY_ID,mCode,timeStamp,main,"");
    }
    /**
     * Signed the same way as getContent; isdel is the comma-separated id string built by doDelete,
     * and the reply lands in onSuccessDeleteTravel.
     */
    private void deleteContent(String isdel) {
        timeStamp = MyUtils.getTimeStamp();
        mCode = MyUtils.md5(safetyCode + timeStamp);
        Log.e(TAG, "getContent: "+AppConstants.COMPANY_ID+"====="+mCode+"===="+timeStamp );
        commonTravelPredenter.deleteCommonTravel(AppConstants.COMPANY_ID,mCode,timeStamp,isdel);
    }
    private ZProgressHUD zProgressHUD;
    /**
     * Reuses the existing progress HUD, or creates a new one if onDestroy has already cleared it.
     */
    public void showLoading() {
        if (zProgressHUD!=null){
            zProgressHUD.show();
        }else {
            zProgressHUD = new ZProgressHUD(this);
            zProgressHUD.show();
        }
    }
    /**
     * Travellers chosen on an earlier visit, used only to pre-tick matching rows after a fetch;
     * stays null when the extra is absent.
     */
    private ArrayList<TravelUser.ListBean> listUsers;
    private int ordersHxFs;

    private void initData() {
        if (getIntent()!=null){
            listUsers = getIntent().getParcelableArrayListExtra("users");
            ordersHxFs = getIntent().getIntExtra("ordersHxFs",-1);
            int renshu = getIntent().getIntExtra("renshu", -1);
            // The cap depends on ordersHxFs: 0 allows one traveller, 11 takes the renshu extra,
            // and any other value, including the -1 default, allows five. For example, ordersHxFs
            // 11 with renshu 3 gives peopleNum 3.
            if (ordersHxFs==0){
                peopleNum = 1;
            } else if (ordersHxFs==11){
                peopleNum = renshu;
            }else {
                peopleNum = 5;
            }
        }
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        // The presenter is created and the view attached during onCreate, so both are ready before
        // onResume first calls getContent.
        commonTravelPredenter.onCreate();
        commonTravelPredenter.attachView(commonTravelView);
        zProgressHUD = new ZProgressHUD(this);
    }

    private void setContent() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommonuse.setLayoutManager(manager);
        mList = new ArrayList<>();
        mListChoose = new ArrayList<>();
        // The adapter shares the mList instance that the callbacks append to and clear, so later
        // changes only need notifyDataSetChanged.
        mAdapter = new WindowCommonuseTraRvAdapter(this,mList);
        mAdapter.setCheckInterface(this);
        mAdapter.setOnEditClickListener(this);
        rvCommonuse.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_commonuse_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_commonuse_add:
                // Opens the editor with id 0 for a new traveller; the new entry appears when
                // onResume refetches after the user returns.
                Intent intent = new Intent(this, AddCommonUseTraActivity.class);
                intent.putExtra("id",0);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.tv_submit://确定
                if (mListChoose!=null){
                    mListChoose.clear();
                }
                // mListChoose was just cleared, so it now holds exactly the rows ticked at this
                // moment.
                List<TravelUser.ListBean> listBeans = isAllCheck();
                Log.e(TAG, "onViewClicked: "+listBeans.toString()+peopleNum);
                if (listBeans!=null){
                    // The selection is returned only if its size is at most peopleNum. With
                    // peopleNum 1, two ticked rows raise the toast and keep the sheet open; zero
                    // ticked rows pass and return an empty list.
                    if (listBeans.size()<=peopleNum){
                        Intent intent1 = new Intent();
                        intent1.putParcelableArrayListExtra("address",(ArrayList<? extends Parcelable>) listBeans);
                        // The caller receives the list under the "address" key with result code
                        // 44.
                        setResult(44,intent1);
                        finish();
                    }else {
                        ToastUtil.showCenter1(this,"最多选择"+peopleNum+"人，请重新选择");
                    }
                }

                break;
        }
    }

    /**
     * 收集所有选中的出行人
     */
    private List<TravelUser.ListBean> isAllCheck() {
        // Walks mList in display order and appends each ticked row to mListChoose, then returns
        // that same list object.
        for (TravelUser.ListBean group : mList) {
            if (group.isChoosed()) {
                mListChoose.add(group);
            }
        }
        return mListChoose;
    }

    /**
     * Adapter callback: stores the checkbox state on the row at position, then redraws the whole
     * list.
     */
    @Override
    public void checkGrour(int position, boolean isChecked) {
        Log.e(TAG, "checkGrour: "+position+"===="+isChecked);
        mList.get(position).setChoosed(isChecked);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the same editor as the add button, but with this row's passenger id; changes show
     * after the refetch in onResume.
     */
    @Override
    public void onEditClick(int position) {
        Intent intent = new Intent(this, AddCommonUseTraActivity.class);
        intent.putExtra("id",mList.get(position).getPassengerId());
        intent.putExtra("type",0);
        startActivity(intent);
    }

    /**
     * Presenter callbacks; a status above zero means the server call succeeded.
     */
    CommonTravelView commonTravelView = new CommonTravelView() {
        @Override
        public void onSuccessGetTravelList(TravelUser travelUser) {
            Log.e(TAG, "onSuccessGetTravelList: "+travelUser.toString() );
            if (zProgressHUD!=null){
                zProgressHUD.dismiss();
            }
            if (travelUser.getStatus()>0){
                mList.addAll(travelUser.getList());
                mAdapter.notifyDataSetChanged();
                // Pre-ticks each fetched row whose passenger id equals any earlier pick by
                // comparing every pair. With 4 rows and 2 earlier picks, that is 8 comparisons.
                if (mList!=null&&listUsers!=null){
                    for (int i = 0; i < mList.size(); i++) {
                        for (int i1 = 0; i1 < listUsers.size(); i1++) {
                            if (mList.get(i).getPassengerId()==listUsers.get(i1).getPassengerId()){
                                mList.get(i).setChoosed(true);
                            }
                        }
                    }
                }
            }else {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessDoEditTravel(CommonResult commonResult) {

        }

        @Override
        public void onSuccessDeleteTravel(CommonResult commonResult) {
            Log.e(TAG, "onSuccessDeleteTravel: "+commonResult.toString() );
            // After a successful delete the list is cleared and refetched for the same reason as
            // in onResume. The server message is shown whether or not the delete succeeded.
            if (commonResult.getStatus()>0){
                if (mList!=null){
                    mList.clear();
                }
                getContent();
                ToastUtil.showCenter1(WindowCommonUseTravelActivity.this,commonResult.getReturnMsg());
            }else {
                ToastUtil.showCenter1(WindowCommonUseTravelActivity.this,commonResult.getReturnMsg());
            }
        }

        @Override
        public void onError(String error) {
            // Hides the spinner so a failed request does not leave it spinning.
            if (zProgressHUD!=null){
                zProgressHUD.dismiss();
            }
            ToastUtil.showCenter1(WindowCommonUseTravelActivity.this,error);
        }
    };
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the HUD and drops the reference, so a later showLoading builds a fresh one.
        if (zProgressHUD!=null){
            zProgressHUD.dismiss();
            zProgressHUD=null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        Log.e(TAG, "finish:ttttt ");
    }
    protected void doDelete() {
        List<TravelUser.ListBean> delList = new ArrayList<TravelUser.ListBean>();//待删除的集合
        StringBuilder stringBuilder = new StringBuilder();
        // Gathers ticked rows, then joins their passenger ids with commas placed only between
        // items; ids 12 and 30 give "12,30". It then shows the spinner and sends the string to
        // deleteContent.
        for (int i = 0; i < mList.size(); i++) {
            TravelUser.ListBean good = mList.get(i);
            if (good.isChoosed())
                delList.add(good);
        }
        for (int i = 0; i < delList.size(); i++) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(delList.get(i).getPassengerId());
        }
        Log.e(TAG, "doDelete: "+stringBuilder.toString() );
                showLoading();
        deleteContent(stringBuilder.toString());
    }
}
