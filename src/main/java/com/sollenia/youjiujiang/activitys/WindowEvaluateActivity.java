/*
 * Shows a paged list of comments, in a bottom sheet two-thirds of the screen high, for the item
 * whose id comes in the intent. The user can like a comment or move on to the comment-writing
 * screen. initData wires the presenter and adapter and loads page 1; reaching the end of the list
 * loads the next page. Each reply appends to the shared list and updates the count label. A like
 * remembers the tapped row's icon and text views so the reply can update them in place.
 */
package com.sollenia.youjiujiang.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.WindowEvaluateLvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.mvpview.VideoEvaView;
import com.sollenia.youjiujiang.presenter.VideoEvaPredenter;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WindowEvaluateActivity extends AppCompatActivity implements WindowEvaluateLvAdapter.onScClickListener{

    private static final String TAG = "WindowEvaluateActivity";
    @BindView(R.id.lv_evaluate)
    ListView lvEvaluate;
    @BindView(R.id.srfl_evaluate)
    SmartRefreshLayout srflEvaluate;
    @BindView(R.id.tv_qvpinglun)
    TextView tvQvpinglun;
    private int mId;
    private String mTitle;
    private List<AnswerList.ListBean> mList;
    private WindowEvaluateLvAdapter mAdapter;
    @BindView(R.id.tv_tishi_empty)
    TextView tvTishiEmpty;
    @BindView(R.id.tv_pinglunshu)
    TextView tvPinglunshu;

    /**
     * One-based page number sent with every list request; load-more raises it before fetching.
     */
    private int pageindex = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the sheet closes the activity.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.activity_windowevaluate);
        getWindowManager();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度铺满屏幕
        // Integer arithmetic multiplies before dividing, so a 1920-pixel screen gives a 1280-pixel
        // sheet.
        p.height = 2*ScreenUtils.getScreenHeight()/3; //高度设置为屏幕的2/3
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);     //设置生效
        ButterKnife.bind(this);
        initData();
        setRefresh();
    }
    private VideoEvaPredenter videoEvaPredenter = new VideoEvaPredenter(this);
    /**
     * Runs after binding because it attaches the adapter to lvEvaluate; mId defaults to 0 when the
     * extra is missing. It ends by requesting page 1.
     */
    private void initData() {
        if (getIntent()!=null){
            mId = getIntent().getIntExtra("id", 0);
            mTitle = getIntent().getStringExtra("title");
        }
        videoEvaPredenter.onCreate();
        videoEvaPredenter.attachView(videoEvaView);
        mList = new ArrayList<>();
        mAdapter = new WindowEvaluateLvAdapter(this,mList);
        lvEvaluate.setAdapter(mAdapter);
        mAdapter.setOnScClickListener(this);
        getCommentList();
    }

    private void getCommentList() {
        // Sends mId as a string with the current pageindex; the other arguments are fixed. The
        // reply lands in onSuccessGetCommentList.
        videoEvaPredenter.getCommentList(AppConstants.COMPANY_ID,String.valueOf(mId),"","",0,30,pageindex,"app");
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    private void setRefresh() {
        srflEvaluate.setRefreshHeader(new ClassicsHeader(this));
        srflEvaluate.setRefreshFooter(new ClassicsFooter(this));
        //内容不满一屏时不允许上拉加载
        srflEvaluate.setEnableLoadMoreWhenContentNotFull(false);
        // Pull-to-refresh is turned off, so only the load-more path fetches data; the refresh
        // listener would only reset pageindex and close the header.
        srflEvaluate.setEnableRefresh(false);
        srflEvaluate.setEnableAutoLoadMore(true);//开启自动加载功能
        srflEvaluate.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                refreshLayout.finishRefresh(2000);
                refreshLayout.setNoMoreData(false);
            }
        });
        srflEvaluate.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The page is raised before the request, so the first load-more asks for page 2.
                // The footer closes after 2000 ms whether or not the reply has arrived.
                pageindex++;
                getCommentList();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
    VideoEvaView videoEvaView = new VideoEvaView() {
        @Override
        public void onSuccessDoCommentAdd(CommonResult commonResult) {
            Log.e(TAG, "onSuccessDoCommentAdd: "+commonResult.toString() );
        }

        @Override
        public void onSuccessGetCommentList(AnswerList answerList) {
            Log.e(TAG, "onSuccessGetCommentList: "+answerList.toString() );
            // On success the server's total count is shown and new rows are appended after
            // existing ones, never replacing them.
            if (answerList.getStatus()>0){
                int count = answerList.getCount();
                tvPinglunshu.setText(count+"条评论");
                mList.addAll(answerList.getList());
                mAdapter.notifyDataSetChanged();
                tvTishiEmpty.setVisibility(View.GONE);
            }else {
                // A non-positive status on page 1 means nothing to show, so the empty hint
                // appears. On later pages it is ignored and the rows already loaded stay.
                if (pageindex==1){
                    tvTishiEmpty.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onSuccessDoSupport(CommonResult commonResult) {
            Log.e(TAG, "onSuccessDoSupport: "+commonResult.toString() );
            // mIv and mTv were set by the latest onScClick; a success swaps the icon and shows the
            // returned conUp value.
            if (commonResult.getStatus()>0){
                mIv.setImageResource(R.mipmap.img_video_sc);
                mTv.setText(commonResult.getConUp()+"");
            }else {
                ToastUtil.showCenter1(WindowEvaluateActivity.this,commonResult.getReturnMsg());
            }
        }

        @Override
        public void onError(String error) {
            Log.e(TAG, "onError: "+error.toString() );
        }
    };
    /**
     * Views of the row most recently liked; each onScClick overwrites them, so a reply always
     * updates the last tapped row.
     */
    private ImageView mIv;
    private TextView mTv;
    @OnClick({R.id.tv_qvpinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qvpinglun:
                // Passes the same id and title to the writing screen, then closes this sheet.
                Intent intent = new Intent(WindowEvaluateActivity.this,VideoGoEvaluateActivity.class);
                    intent.putExtra("id",mId);
                    intent.putExtra("title",mTitle);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Adapter callback: keeps the tapped row's views, then sends a like for that comment's cid
     * with a fixed "1" argument.
     */
    @Override
    public void onScClick(int p, ImageView iv, TextView tv) {
        mIv = iv;
        mTv = tv;
        videoEvaPredenter.doSupport(AppConstants.COMPANY_ID,mList.get(p).getCid(),"1");
    }
}
