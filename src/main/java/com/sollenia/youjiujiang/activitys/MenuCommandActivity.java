/*
 * Builds the album screen from two presenter requests: the group list becomes one tab TextView per
 * group in llGroups, and the current group's photos are paged into mList for a two-column grid.
 * Each tab's tag holds its group id, and select() colours the tabs against mGroupid. Tapping a tab
 * resets paging for the new group. Scrolling to the end asks for the next page until mList holds
 * as many photos as the server's count. A failed request steps the page index back, so the next
 * load-more asks for the same page again.
 */
package com.sollenia.youjiujiang.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sollenia.youjiujiang.R;
import com.sollenia.youjiujiang.adapters.MenuCommandRvAdapter;
import com.sollenia.youjiujiang.base.AppConstants;
import com.sollenia.youjiujiang.base.BaseActivity;
import com.sollenia.youjiujiang.beans.StorePhoto;
import com.sollenia.youjiujiang.beans.StorePicture;
import com.sollenia.youjiujiang.mvpview.MenuCommandView;
import com.sollenia.youjiujiang.presenter.MenuCommandPredenter;
import com.sollenia.youjiujiang.ui.mine.ImagePagerActivity;
import com.sollenia.youjiujiang.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's album ("storeid", "groupid" from a photo of its page): its photo groups as tabs and the chosen group's
 * photos, ten a page until count; a photo opens the pictures full size.
 */
public class MenuCommandActivity extends BaseActivity implements MenuCommandView {
    private static final String TAG = "MenuCommandActivity";

    /**
     * Built with this view; onCreate calls its onCreate and attachView, and onDestroy calls its
     * onStop.
     */
    private MenuCommandPredenter menuCommandPredenter = new MenuCommandPredenter(this);
    /**
     * Both ids come from the intent and default to 0. mGroupid is replaced whenever a tab is
     * tapped, and getPhotos and select() read it.
     */
    private int mStoreid, mGroupid;
    /**
     * pageindex is 1-based. mCount is the total reported by the latest photo response; load-more
     * compares it with mList.size().
     */
    private int pageindex = 1, mCount;
    /**
     * Passed to the adapter and never reassigned, only cleared or appended in place and followed
     * by notifyDataSetChanged.
     */
    private List<StorePhoto.ListBean> mList = new ArrayList<>();
    private MenuCommandRvAdapter mAdapter;
    private LinearLayout llGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_command);
        mStoreid = getIntent().getIntExtra("storeid", 0);
        mGroupid = getIntent().getIntExtra("groupid", 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llGroups = findViewById(R.id.ll_menucommand_groups);
        RecyclerView rvMenucommand = findViewById(R.id.rv_menucommand);
        rvMenucommand.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MenuCommandRvAdapter(this, mList);
        mAdapter.setOnItemClickListener(new MenuCommandRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position, ImageView ivLogo) {
                // The pager gets the preview URL of every loaded photo in mList order, so the
                // adapter's position points at the tapped photo.
                List<String> urls = new ArrayList<>();
                for (StorePhoto.ListBean photo : mList) {
                    urls.add(MyUtils.getAllUrl(photo.getPhotoPreviewPath()));
                }
                // The tapped thumbnail's measured size goes along with the URLs.
                ImagePagerActivity.startImagePagerActivity(MenuCommandActivity.this, urls, position,
                        new ImagePagerActivity.ImageSize(ivLogo.getMeasuredWidth(), ivLogo.getMeasuredHeight()));
            }
        });
        rvMenucommand.setAdapter(mAdapter);
        SmartRefreshLayout srflMenucommand = findViewById(R.id.srfl_menucommand);
        // Pull-to-refresh is off; the footer's load-more is the only way to fetch further pages.
        srflMenucommand.setEnableRefresh(false);
        srflMenucommand.setRefreshFooter(new ClassicsFooter(this));
        srflMenucommand.setEnableLoadMoreWhenContentNotFull(false);
        srflMenucommand.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with a count of 23, pages of 10, 10 and 3 bring mList to 23 and the
                // fourth attempt ends the footer. With a count of 0 and an empty list, the first
                // attempt ends it at once.
                if (mList.size() == mCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // The index is raised before the request. onError lowers it again if the
                    // request fails.
                    pageindex++;
                    getPhotos();
                    // The footer is closed after a fixed delay whether or not the page has
                    // arrived.
                    refreshLayout.finishLoadMore(2000);
                }
            }
        });
        // The presenter's onCreate runs before attachView, and both run before the two requests
        // below.
        menuCommandPredenter.onCreate();
        menuCommandPredenter.attachView(this);
        String safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        String times = MyUtils.getTimeStamp();
        // Signed with the md5 of safetyCode followed by the timestamp, and the same timestamp is
        // sent with it.
        menuCommandPredenter.getStorePicture(AppConstants.COMPANY_ID, MyUtils.md5(safetyCode + times), times, mStoreid, "", "");
        getPhotos();
    }

    private void getPhotos() {
        // The page size is fixed at 10. The group and page are read from the fields at call time.
        menuCommandPredenter.getStorePhoto(AppConstants.COMPANY_ID, mStoreid, mGroupid, "", "", 10, pageindex);
    }

    /** Marks the chosen group's tab. */
    private void select() {
        // Every child is cast to TextView and its tag to Integer, as set in
        // onSuccessGetStorePicture. Only a tab whose tag equals mGroupid gets R.color.a6d3a0c.
        for (int i = 0; i < llGroups.getChildCount(); i++) {
            View tab = llGroups.getChildAt(i);
            ((TextView) tab).setTextColor(getResources().getColor((Integer) tab.getTag() == mGroupid ? R.color.a6d3a0c : R.color.a3e3a3a));
        }
    }

    @Override
    public void onSuccessGetStorePicture(StorePicture storePicture) {
        // On a null result or a status of 0 or less, no tabs are added.
        if (storePicture == null || storePicture.getStatus() <= 0) {
            return;
        }
        for (final StorePicture.ListBean group : storePicture.getList()) {
            // Inflated against llGroups so it takes that parent's layout params, but it is not
            // attached until addView below.
            TextView tab = (TextView) LayoutInflater.from(this).inflate(R.layout.item_rv_shopdetailcoupon, llGroups, false);
            // The label is the group name with its photo count in brackets.
            tab.setText(group.getGroupName() + "(" + group.getCount() + ")");
            tab.setTag(group.getGroupId());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters here. The id and highlight change first, then page 1 and an
                    // emptied list, so the new group's first page is not appended after the old
                    // group's photos.
                    mGroupid = group.getGroupId();
                    select();
                    pageindex = 1;
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    ((SmartRefreshLayout) findViewById(R.id.srfl_menucommand)).setNoMoreData(false);
                    getPhotos();
                }
            });
            llGroups.addView(tab);
        }
        // Runs once after all tabs exist, to highlight the group passed in the intent.
        select();
    }

    @Override
    public void onSuccessGetStorePhoto(StorePhoto storePhoto) {
        if (storePhoto != null) {
            // The count is taken even when status is 0 or less, while the list stays unchanged in
            // that case.
            mCount = storePhoto.getCount();
            if (storePhoto.getStatus() > 0) {
                mList.addAll(storePhoto.getList());
            }
        }
        // The adapter is notified even for a null response.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        Log.e(TAG, "onError: " + err);
        // Page 1 is never lowered. Any later page is stepped back, so a retry asks for the same
        // page.
        if (pageindex > 1) {
            pageindex--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the screen is destroyed.
        menuCommandPredenter.onStop();
    }
}
