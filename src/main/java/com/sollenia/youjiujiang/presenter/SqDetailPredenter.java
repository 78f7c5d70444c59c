/*
 * Loads the data of a district page and hands each result to an attached SqDetailView: a channel's
 * classes, a page of goods, a page of stores, a page of recommended stores and one detail item.
 * Every method follows the same path: DataManager builds an Observable and the work runs on the IO
 * scheduler. onNext stores the item in this presenter's field for that kind, and onCompleted
 * reports that field to the view on the main thread. All subscriptions share one
 * CompositeSubscription created in onCreate and unsubscribed in onStop. Goods and store pages are
 * also tracked one at a time, so a newer request can cancel an older one.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.ClassList;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.beans.QvkanKan;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.SqDetailView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for a district's page: its content, the goods classes and goods, its stores and the recommended stores.
 */
public class SqDetailPredenter implements Presenter {

    /**
     * Used only to build the DataManager in onCreate.
     */
    private Context mContext;
    private DataManager manager;
    /**
     * Null until onCreate, so every request and onStop need onCreate first. Once onStop
     * unsubscribes it, later adds are unsubscribed at once until onCreate makes a new set.
     */
    private CompositeSubscription mCompositeSubscription;
    private SqDetailView mSqDetailView;
    /**
     * Each result field keeps the last item of its kind between calls. Because onCompleted reports
     * the field, a stream ending without an item reports the previous value, or null.
     */
    private ClassList mClassList;
    private GoodsList mGoodsList;
    private NearByStoreList mNearByStoreList;
    private QvkanKan mQvkanKan;
    private DetailGoods mDetailGoods;
    /** The goods page request still out; a new one cancels it, so a late page of an earlier class is not appended. */
    private Subscription mGoodsSubscription;
    /** The stores page request still out; a new first page cancels it, so a late page of an earlier label is not appended. */
    private Subscription mStoresSubscription;

    public SqDetailPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // A fresh set on each onCreate lets a stopped presenter make requests again.
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Skipped when the set is empty, which then stays open for later requests.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException unless the view implements SqDetailView.
        mSqDetailView = (SqDetailView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * The classes of a channel.
     */
    public void getClassList(String companyid, String channelid, String classid, String show, String recommend) {
        // Not tracked, so repeated calls all run and each reports its own completion.
        mCompositeSubscription.add(manager.getClassList(companyid, channelid, classid, show, recommend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassList>() {
                    @Override
                    public void onCompleted() {
                        if (mSqDetailView != null) {
                            mSqDetailView.onSuccessGetClassList(mClassList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSqDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ClassList classList) {
                        mClassList = classList;
                    }
                }));
    }

    /**
     * One page of the goods of a class.
     */
    public void getGoodsList(String companyid, String city, String channelid, String classid, String elite, String hot, String xinpin, String cuxiao, String order, String specialid, String price1, String price2, String keyword, String excludeid, int pagesize, int pageindex) {
        // Any goods call cancels the one still out, whatever its pageindex, and remove also
        // unsubscribes it. Example: page 1 of class A is loading when class B is chosen, so A's
        // page never reaches onSuccessGetGoodList. A quick page 2 call drops a page 1 that is
        // still loading in the same way.
        if (mGoodsSubscription != null) {
            mCompositeSubscription.remove(mGoodsSubscription);
        }
        // Storing the subscription in the field while adding it lets the next goods call find and
        // cancel it.
        mCompositeSubscription.add(mGoodsSubscription = manager.getGoodsList(companyid, city, channelid, classid, elite, hot, xinpin, cuxiao, order, specialid, price1, price2, keyword, excludeid, pagesize, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsList>() {
                    @Override
                    public void onCompleted() {
                        // Reporting waits for the stream to complete. The null check covers a view
                        // not yet attached.
                        if (mSqDetailView != null) {
                            mSqDetailView.onSuccessGetGoodList(mGoodsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSqDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(GoodsList goodsList) {
                        mGoodsList = goodsList;
                    }
                }));
    }

    /**
     * One page of the district's stores.
     */
    public void getNearByStoreList(String companyid, String code, String timestamp, String keyword, String city, String quanid, String groupid, String chainid, int vr, String range, String lng, String lat, int pagesize, int pageindex) {
        // Only a first page cancels, so a page 2 or later call keeps the earlier stream running.
        // Example: page 3 of label X is loading and page 1 of label Y starts, so X's page 3 is
        // unsubscribed.
        if (mStoresSubscription != null && pageindex == 1) {
            mCompositeSubscription.remove(mStoresSubscription);
        }
        // The field holds only the latest store request, so only that one can be cancelled next
        // time.
        mCompositeSubscription.add(mStoresSubscription = manager.getNearByStoreList(companyid, code, timestamp, keyword, city, quanid, groupid, chainid, vr, range, lng, lat, pagesize, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NearByStoreList>() {
                    @Override
                    public void onCompleted() {
                        if (mSqDetailView != null) {
                            mSqDetailView.onSuccessGetNearByStoreList(mNearByStoreList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSqDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(NearByStoreList nearByStoreList) {
                        mNearByStoreList = nearByStoreList;
                    }
                }));
    }

    /**
     * One page of the recommended stores.
     */
    public void getQvKanKan(String companyid, String code, String timestamp, String city, String groupid, String classid, String text1, String lng, String lat, int pagesize, int pageindex) {
        // Recommended pages are not tracked, so overlapping calls all run and all write the shared
        // mQvkanKan field.
        mCompositeSubscription.add(manager.getQvKanKan(companyid, code, timestamp, city, groupid, classid, text1, lng, lat, pagesize, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QvkanKan>() {
                    @Override
                    public void onCompleted() {
                        if (mSqDetailView != null) {
                            mSqDetailView.onSuccessGetQvkanKan(mQvkanKan);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSqDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(QvkanKan qvkanKan) {
                        mQvkanKan = qvkanKan;
                    }
                }));
    }

    /**
     * The district's own content item.
     */
    public void getGoodsDetail(String companyid, int id) {
        // Not tracked either. Each call reports mDetailGoods when its stream completes.
        mCompositeSubscription.add(manager.getGoodsDetail(companyid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailGoods>() {
                    @Override
                    public void onCompleted() {
                        if (mSqDetailView != null) {
                            mSqDetailView.onSuccessGoodsDetail(mDetailGoods);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSqDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(DetailGoods detailGoods) {
                        mDetailGoods = detailGoods;
                    }
                }));
    }
}
