/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more, a block of notices
 * above the list, and a delete action on each row. onCreate binds views, sets the toolbar texts
 * and signing inputs, attaches an anonymous MessageView callback to the presenter and builds the
 * adapter over mList, then asks for page 1 and the notices. Each request is signed with an MD5 of
 * safetyCode plus a fresh timestamp. Replies arrive in the callback, which appends rows, stores
 * the server total in mCount and toggles the empty view. pageindex, mList and mCount are shared by
 * the callback, the refresh listeners and the delete flow.
 */
package com.sollenia.youjiujiang.ui.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.OneBaseActivity;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.Message;
import com.sollenia.youjiujiang.beans.Notice;
import com.sollenia.youjiujiang.mvpview.MessageView;
import com.sollenia.youjiujiang.presenter.MessagePredenter;
import com.sollenia.youjiujiang.ui.mine.adapters.MyMsgRvAdapter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyMsgActivity extends OneBaseActivity {

    private static final String TAG = "MyMsgActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.include_emptyview)
    LinearLayout includeEmptyview;
    @BindView(R.id.srfl_msg)
    SmartRefreshLayout srflMsg;

    /**
     * Signature sent with each request, recomputed together with timeStamp before every list or
     * delete call so the two always match.
     */
    private String code;
    /**
     * One-based page number; reset to 1 on refresh and after a delete, and raised by one on each
     * load-more.
     */
    private int pageindex = 1;
    private String timeStamp;
    private String safetyCode;
    private MyMsgRvAdapter mAdapter;
    private List<Message.ListBean> mList;
    /**
     * Total message count from the latest list reply; load-more compares the size of mList with it
     * to decide when to stop.
     */
    private int mCount;
    /**
     * Status filter passed unchanged to each list request.
     */
    private String smsStatus = "";
    MessagePredenter messagePredenter = new MessagePredenter(this);
    MessageView messageView = new MessageView() {
        @Override
        public void onSuccessNotice(Notice mNotice) {
            // The notices are shown above the messages, one a line.
            if (mNotice.getStatus() > 0) {
                // A newline goes in only between entries, so two notices give two lines with no
                // trailing break.
                StringBuilder text = new StringBuilder();
                for (Notice.ListBean notice : mNotice.getList()) {
                    text.append(text.length() > 0 ? "\n" : "").append(getString(R.string.msg_notice,
                            notice.getNoticeTitle(), notice.getNoticeAddTime()));
                }
                TextView tvNotice = findViewById(R.id.tv_msg_notice);
                tvNotice.setText(text);
                tvNotice.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSuccess(Message message) {
            Log.e(TAG, "onSuccess: " + message.toString());

            int status = message.getStatus();
            // Stored even when the status is not positive.
            mCount = message.getCount();
            if (status > 0) {
                mList.addAll(message.getList());
                mAdapter.notifyDataSetChanged();

                includeEmptyview.setVisibility(View.GONE);
            } else {
                // A non-positive status adds nothing, and the empty view appears only on page 1,
                // so a failed later page keeps the rows already loaded.
                mAdapter.notifyDataSetChanged();

                if (pageindex == 1) {
                    includeEmptyview.setVisibility(View.VISIBLE);
                    tvTishi.setText("您还没有消息哦~");
                }
            }
        }

        @Override
        public void onSuccessDoSmsDelete(CommonResult result) {
            ToastUtil.showCenter1(MyMsgActivity.this, result.getReturnMsg());
            // The list is loaded again from the first page, without the deleted message.
            if (result.getStatus() > 0) {
                pageindex = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getMsg();
            }
        }

        @Override
        public void onError(String errorMsg) {
            Log.e(TAG, "onError: " + errorMsg);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_msg);
        ButterKnife.bind(this);

        // The order matters: initData sets safetyCode before getMsg signs with it, and setData
        // attaches the callback and creates mList and mAdapter before any reply can touch them.
        initData();
        setData();
        getMsg();
        // Runs after getMsg, so it reuses the code and timeStamp computed there; it passes 30 and
        // 1 where getSmsList takes 30 and pageindex.
        messagePredenter.getNoticeList(AppConstants.COMPANY_ID, code, timeStamp, 30, 1);
        setRefresh();
    }

    private void getMsg() {
        // A new timestamp for each call keeps the MD5 code tied to this request.
        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);

        // Asks for 30 rows of the current page; the reply lands in messageView.onSuccess.
        messagePredenter.getSmsList(AppConstants.COMPANY_ID,code,timeStamp,smsStatus, 30, pageindex);
    }

    private void setData() {
        messagePredenter.onCreate();
        messagePredenter.attachView(messageView);

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvMsg.setLayoutManager(manager);
        mList = new ArrayList<>();
        mAdapter = new MyMsgRvAdapter(this, mList);
        mAdapter.setOnDeleteClickListener(new MyMsgRvAdapter.onDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                timeStamp = MyUtils.getTimeStamp();
                code = MyUtils.md5(safetyCode + timeStamp);
                // position indexes mList, the list the adapter shows, so the id of the tapped
                // row's message is sent; the list is reloaded in onSuccessDoSmsDelete.
                messagePredenter.doSmsDelete(AppConstants.COMPANY_ID, code, timeStamp, mList.get(position).getSmsId());
            }
        });
        rvMsg.setAdapter(mAdapter);
    }

    private void initData() {
        toolbarTitle.setText("我的消息");
        toolbarRight.setText("全部已读");
        toolbarRight.setTextColor(getResources().getColor(R.color.a99));

        // Read once here; getMsg and the delete handler reuse it for every signature.
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        timeStamp = MyUtils.getTimeStamp();
        code = MyUtils.md5(safetyCode + timeStamp);
    }

    @OnClick({R.id.iv_back, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_right:
                break;
        }
    }

    private void setRefresh() {
        srflMsg.setRefreshHeader(new ClassicsHeader(this));
        srflMsg.setRefreshFooter(new ClassicsFooter(this));

        // Load-more stays off while the rows don't fill the screen.
        srflMsg.setEnableLoadMoreWhenContentNotFull(false);
        srflMsg.setNoMoreData(false);
        srflMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                if (mList != null)
                    mList.clear();
                mAdapter.notifyDataSetChanged();
                getMsg();
                // The header closes after a 2000 ms delay rather than when the reply arrives, and
                // the no-more-data flag is cleared so paging can start again.
                refreshLayout.finishRefresh(2000);
                refreshLayout.setNoMoreData(false);
            }
        });
        srflMsg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With mCount 65 and 30 rows a page, pages 1 to 3 bring the size to 30, 60 and 65;
                // at 65 the footer switches to no more data instead of asking for page 4.
                if (mList != null && mList.size() == mCount)
                    srflMsg.finishLoadMoreWithNoMoreData();
                else {
                    pageindex++;
                    getMsg();
                    // Closes the footer after 2000 ms, whatever the reply.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
