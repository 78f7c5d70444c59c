/*
 * Loads a store's picture list and pages of its photo album. Each call runs on the io scheduler
 * and reports to the attached MenuCommandView on the main thread. Album loading keeps its latest
 * request in mPhotoSubscription, so a call with index 1 cancels the earlier request before
 * starting a new one. onCreate must run before either call, and onStop cancels every pending
 * request.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.StorePhoto;
import com.sollenia.youjiujiang.beans.StorePicture;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.MenuCommandView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MenuCommandPredenter implements Presenter {
    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    private MenuCommandView mMenuCommandView;
    private StorePicture mStorePicture;
    private StorePhoto mStorePhoto;
    /** The album page request still out; a new first page cancels it, so a late page of an old group is not appended. */
    private Subscription mPhotoSubscription;

    public MenuCommandPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(mContext);

        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStop() {
        // This also cancels the request held in mPhotoSubscription. Because the field still points
        // to it, a later index-1 call removes an already finished subscription, which has no
        // further effect.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mMenuCommandView = (MenuCommandView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    //获取特色菜
    public void getStorePicture(String storeId, String sign, String actionId, int page, String latitude, String longitude) {
        // The page and the coordinates pass straight to the manager. The onError here drops the
        // exception text, so the view receives only the fixed message.
        mCompositeSubscription.add(manager.getStorePicture(storeId, sign, actionId, page, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StorePicture>() {
                    @Override
                    public void onCompleted() {
                        if (mMenuCommandView != null) {
                            mMenuCommandView.onSuccessGetStorePicture(mStorePicture);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMenuCommandView.onError("请求失败");
                    }

                    @Override
                    public void onNext(StorePicture storePicture) {
                        mStorePicture = storePicture;
                    }
                }));
    }

    //获取商家相册列表
    public void getStorePhoto(String store_id, int page, int pageSize, String userId, String token, int id, int index) {
        // Only index 1 triggers cancellation, and CompositeSubscription.remove both unsubscribes
        // the old request and drops it from the container. For example, a request with index 2 and
        // then one with index 1 cancels the first if it is still pending. Two calls with index 2
        // leave both running.
        if (mPhotoSubscription != null && index == 1) {
            mCompositeSubscription.remove(mPhotoSubscription);
        }
        // The assignment inside add stores the new subscription before it joins the container, so
        // the next index-1 call can find and cancel it.
        mCompositeSubscription.add(mPhotoSubscription = manager.getStorePhoto(store_id, page, pageSize, userId, token, id, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StorePhoto>() {
                    @Override
                    public void onCompleted() {
                        if (mMenuCommandView != null) {
                            mMenuCommandView.onSuccessGetStorePhoto(mStorePhoto);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getStorePicture, this error message includes e.toString(), so the
                        // view can show the failure's class and message.
                        mMenuCommandView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(StorePhoto storePhoto) {
                        // Each page replaces the stored value. This presenter does not merge
                        // pages, so every completion passes only the latest page to the view.
                        mStorePhoto = storePhoto;
                    }
                }));
    }
}
