/*
 * Loads one piece of content by id into the inherited WebView and, for articles, also runs
 * favourite, paged comments, likes, posting and sharing. Three presenters do the requests, and
 * their answers come back to the view callbacks below. initData requests the detail for every
 * page, but it wires the comment and common presenters only when isArticle is true, and onDestroy
 * stops them under the same test. A status of -1, or a failed login check, opens LoginActivity for
 * a result, and its return asks the favourite state again.
 */
package com.sollenia.youjiujiang.webview;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.activitys.LoginActivity;
import com.sollenia.youjiujiang.adapters.WindowEvaluateLvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.ShareContent;
import com.sollenia.youjiujiang.mvpview.ArticleCommentView;
import com.sollenia.youjiujiang.mvpview.HomeArticleView;
import com.sollenia.youjiujiang.mvpview.TongYongView;
import com.sollenia.youjiujiang.presenter.ArticleCommentPredenter;
import com.sollenia.youjiujiang.presenter.HomeArticlePredenter;
import com.sollenia.youjiujiang.presenter.TongyongPredenter;
import com.sollenia.youjiujiang.utils.MyUtils;
import com.sollenia.youjiujiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * An article by "id" under its "title": its content, favourite, comments (paged, liked, posted after a login
 * check) and sharing. Without login a favourite, like or comment opens LoginActivity.
 */
public class HomeArticleDetailActivity extends AdDetailActivity implements HomeArticleView, ArticleCommentView,
        TongYongView, WindowEvaluateLvAdapter.onScClickListener {

    private static final String TAG = "HomeArticleDetail";
    /**
     * Request code of the login screen; onActivityResult matches it to ask the favourite state
     * again.
     */
    private static final int LOGIN = 444;
    /**
     * Built with this activity as their view when the field is initialized; initData calls
     * onCreate and attachView on a presenter before its first request, and onDestroy stops only
     * the ones it started.
     */
    private HomeArticlePredenter homeArticlePredenter = new HomeArticlePredenter(this);
    private ArticleCommentPredenter articleCommentPredenter = new ArticleCommentPredenter(this);
    private TongyongPredenter tongyongPredenter = new TongyongPredenter(this);
    /**
     * The manifest's safetyCode meta-data; each login check and comment post sends the MD5 of it
     * joined with a fresh timestamp, along with that timestamp.
     */
    private String safetyCode;
    /**
     * Set once in initData from getContentId, which subclasses override, and sent in every request
     * of the page.
     */
    protected int mId;
    private ImageView ivCollect;
    private SmartRefreshLayout srflArticle;
    private TextView tvPinglunshu;
    private TextView tvTishiEmpty;
    private EditText etComment;
    /**
     * Comments loaded so far, with pages appended in order; the adapter holds this same list, so
     * it is cleared in place and never replaced.
     */
    private List<AnswerList.ListBean> mList;
    private WindowEvaluateLvAdapter mAdapter;
    /**
     * One-based page of the comment list, with 10 comments a page; load-more raises it and
     * reloadComments sets it back to 1.
     */
    private int pageindex = 1;
    /**
     * Total the server reports. With 23 comments, pages 1, 2 and 3 bring 10, 10 and 3; after the
     * third, mList.size() equals 23 and the next pull shows no more data.
     */
    private int mCount;
    /**
     * The like icon and count of the row tapped last; onSuccessDoSupport shows its answer on these
     * views.
     */
    private ImageView mIv;
    private TextView mTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_article_detail;
    }

    /** The content's id; the callers put it as an int. */
    protected int getContentId() {
        // Gives 0 when the extra is missing; DetailActivity overrides this to parse a string
        // extra.
        return getIntent().getIntExtra("id", 0);
    }

    /** Whether the page has favourite, comments and sharing (the plain content pages have not). */
    protected boolean isArticle() {
        return true;
    }

    @Override
    protected void initData() {
        // mId has to be set before any request below.
        mId = getContentId();
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        homeArticlePredenter.onCreate();
        homeArticlePredenter.attachView(this);
        srflArticle = findViewById(R.id.srfl_article);
        // Pull-to-refresh is off; only the bottom load-more is used, and only for articles.
        srflArticle.setEnableRefresh(false);
        // Requested before the article branch, so plain content pages still get their HTML.
        homeArticlePredenter.getGoodDetail(AppConstants.COMPANY_ID, mId);
        // Plain pages hide the comment and bottom areas and return before the other two presenters
        // are attached; ivCollect, mList, mAdapter and the comment views stay null on them.
        if (!isArticle()) {
            srflArticle.setEnableLoadMore(false);
            findViewById(R.id.ll_evaluate).setVisibility(View.GONE);
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            return;
        }
        articleCommentPredenter.onCreate();
        articleCommentPredenter.attachView(this);
        tongyongPredenter.onCreate();
        tongyongPredenter.attachView(this);
        ivCollect = findViewById(R.id.iv_collect);
        ivCollect.setVisibility(View.VISIBLE);
        ivCollect.setOnClickListener(this);
        // ivShare comes from AdDetailActivity; its clicks reach the iv_share case in onClick.
        ivShare.setVisibility(View.VISIBLE);
        tvPinglunshu = findViewById(R.id.tv_pinglunshu);
        tvTishiEmpty = findViewById(R.id.tv_tishi_empty);
        etComment = findViewById(R.id.et_comment);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        mList = new ArrayList<>();
        mAdapter = new WindowEvaluateLvAdapter(this, mList);
        mAdapter.setOnScClickListener(this);
        ((ListView) findViewById(R.id.lv_evaluate)).setAdapter(mAdapter);
        srflArticle.setRefreshFooter(new ClassicsFooter(this));
        // Load-more fires only once the content overflows the layout.
        srflArticle.setEnableLoadMoreWhenContentNotFull(false);
        srflArticle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once every comment is in, the footer shows no more data instead of asking for a
                // page past the end.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageindex++;
                    getCommentList();
                    // Closes the footer after 2000 ms; the page itself is appended by
                    // onSuccessGetCommentList when it answers.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        // Its answer sets the collect icon through onSuccessIfCollect.
        homeArticlePredenter.ifCollect(AppConstants.COMPANY_ID, mId);
        getCommentList();
    }

    private void getCommentList() {
        // Comments of this content, 10 to a page, page pageindex; the empty strings, 0 and "app"
        // are sent as they are.
        articleCommentPredenter.getCommentList(AppConstants.COMPANY_ID, String.valueOf(mId), "", "", 0, 10, pageindex, "app");
    }

    /**
     * Starts paging again from an empty list. It also clears the no-more-data flag that
     * finishLoadMoreWithNoMoreData may have set, so load-more works again.
     */
    private void reloadComments() {
        pageindex = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        srflArticle.setNoMoreData(false);
        getCommentList();
    }

    /**
     * Started for a result, so onActivityResult can refresh the favourite icon when the login
     * screen closes.
     */
    private void toLogin() {
        startActivityForResult(LoginActivity.intent(this), LOGIN);
    }

    @Override
    public void onClick(View view) {
        // Clicks not handled here go on to AdDetailActivity.
        switch (view.getId()) {
            case R.id.iv_collect:
                homeArticlePredenter.setCollect(AppConstants.COMPANY_ID, mId);
                break;
            case R.id.iv_share:
                tongyongPredenter.getShareContent(AppConstants.COMPANY_ID, "content", String.valueOf(mId));
                break;
            case R.id.tv_commit:
                // the comment is posted once the login is confirmed (onSuccessLoginStatus)
                String times = MyUtils.getTimeStamp();
                // The hash is the MD5 of safetyCode followed by the same timestamp that is sent
                // beside it.
                tongyongPredenter.getLoginStatus(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, "app");
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN) {
            // the member may have logged in: their favourite state
            homeArticlePredenter.ifCollect(AppConstants.COMPANY_ID, mId);
        }
    }

    @Override
    public void onSuccessGetArticleDetail(DetailGoods detailGoods) {
        // A positive status loads only the first content element's HTML, passed through
        // getNotNullData, with the companyURL meta-data as its base URL.
        if (detailGoods.getStatus() > 0) {
            String html = detailGoods.getContent().get(0).getContent();
            wvDetail.loadDataWithBaseURL(MyUtils.getMetaValue(this, "companyURL"), MyUtils.getNotNullData(html),
                    "text/html", "utf-8", null);
        } else {
            ToastUtil.showCenter1(this, detailGoods.getReturnMsg());
        }
    }

    @Override
    public void onSuccessIfCollect(CommonResult commonResult) {
        // A positive status means favourited: checked icon, otherwise unchecked.
        ivCollect.setImageResource(commonResult.getStatus() > 0 ? R.drawable.sc_check : R.drawable.sc_uncheck);
    }

    @Override
    public void onSuccessDoCollect(CommonResult commonResult) {
        // -1 opens the login screen with no toast.
        if (commonResult.getStatus() == -1) {
            toLogin();
            return;
        }
        ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        if (commonResult.getStatus() > 0) {
            // The same call toggles; the new state is read from the message: exactly that text
            // gives the checked icon, and any other positive answer gives the unchecked one.
            ivCollect.setImageResource("收藏成功".equals(commonResult.getReturnMsg()) ? R.drawable.sc_check : R.drawable.sc_uncheck);
        }
    }

    @Override
    public void onSuccessGetCommentList(AnswerList answerList) {
        // Success appends the page and updates the count text. A failure on page 1 shows the empty
        // hint and sets mCount to 0, which equals the empty list's size, so load-more then reports
        // no more data. A failure on a later page leaves what is shown.
        if (answerList.getStatus() > 0) {
            mCount = answerList.getCount();
            tvPinglunshu.setText(getString(R.string.pages_comment_count, mCount));
            mList.addAll(answerList.getList());
            mAdapter.notifyDataSetChanged();
            tvTishiEmpty.setVisibility(View.GONE);
        } else if (pageindex == 1) {
            mCount = 0;
            tvPinglunshu.setText(R.string.pages_comments);
            tvTishiEmpty.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScClick(int p, ImageView iv, TextView tv) {
        // the row's views, for the answer to show the new count on
        mIv = iv;
        mTv = tv;
        // p indexes mList, the same list the adapter shows.
        articleCommentPredenter.doSupport(AppConstants.COMPANY_ID, mList.get(p).getCid(), "1");
    }

    @Override
    public void onSuccessDoSupport(CommonResult commonResult) {
        // Success swaps the row's icon and shows conUp, the count from the answer.
        if (commonResult.getStatus() > 0) {
            mIv.setImageResource(R.mipmap.img_video_sc);
            mTv.setText(String.valueOf(commonResult.getConUp()));
        } else if (commonResult.getStatus() == -1) {
            toLogin();
        } else {
            ToastUtil.showCenter1(this, commonResult.getReturnMsg());
        }
    }

    @Override
    public void onSuccessLoginStatus(LoginStatus loginStatus) {
        // A positive status posts the current input text, even an empty one, with a fresh
        // timestamp and hash.
        if (loginStatus.getStatus() > 0) {
            String times = MyUtils.getTimeStamp();
            tongyongPredenter.doCommentAdd(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times,
                    String.valueOf(mId), "", etComment.getText().toString(), "");
        } else {
            toLogin();
        }
    }

    @Override
    public void onSuccessDoCommentAdd(CommonResult info) {
        // Other outcomes show their message; success also clears the input and reloads from page
        // 1, so the new comment and the count are fetched again.
        if (info.getStatus() == -1) {
            toLogin();
            return;
        }
        ToastUtil.showCenter1(this, info.getReturnMsg());
        if (info.getStatus() > 0) {
            etComment.setText("");
            reloadComments();
        }
    }

    @Override
    public void onSuccessGetShareContent(ShareContent shareContent) {
        // Fills the share fields inherited from AdDetailActivity before opening the share popup.
        if (shareContent.getStatus() > 0) {
            shareName = shareContent.getShareName();
            shareDescript = shareContent.getShareDescript();
            sharePicture = shareContent.getSharePicture();
            shareLink = shareContent.getShareLink();
            showPopUpWindow();
        } else {
            ToastUtil.showCenter1(this, shareContent.getReturnMsg());
        }
    }

    @Override
    public void onError(String err) {
        // Failures of every presenter this page attached arrive here.
        Log.e(TAG, "onError: " + err);
        ToastUtil.showCenter1(this, err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initData starts homeArticlePredenter on every page, but the other two only for articles,
        // so only those are stopped here.
        homeArticlePredenter.onStop();
        if (isArticle()) {
            articleCommentPredenter.onStop();
            tongyongPredenter.onStop();
        }
    }
}
