/*
 * Drives a saved-traveller screen: it lists travellers page by page, deletes one, and saves edits.
 * Each operation goes through DataManager on an IO thread, and its outcome is delivered on the
 * main thread to the attached CommonTravelView through its own callback method. onNext buffers
 * each result in a field, and onCompleted hands it over. onCreate must run before any call to
 * create the CompositeSubscription and DataManager. onStop cancels every request still registered.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.CommonTravelView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CommonTravelPredenter implements Presenter {

    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private CommonTravelView mCommonTravelView;
    /**
     * The latest traveller list; only getCommonTravel writes it.
     */
    private TravelUser mTravelUser;
    /**
     * Shared by deleteCommonTravel and editCommonTravel. Each onCompleted reads the field at that
     * moment, so it sends the value most recently written by either call.
     */
    private CommonResult mCommonResult;
    private DataManager manager;


    public CommonTravelPredenter(Context context) {
        mContext = context;
    }



    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Skipped when empty. After unsubscribe, RxJava 1 leaves the composite unsubscribed, so
        // subscriptions added later are cancelled at once.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mCommonTravelView = (CommonTravelView) v;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    /**
     * page, page_size and is_default are passed to the manager unchanged. Nothing here cancels an
     * earlier page, so overlapping calls each report to onSuccessGetTravelList in completion
     * order.
     */
    public void getCommonTravel(String topic,String page,String page_size,int is_default,String token) {
        Subscription subscription = manager.getCommonTravel(topic,page,page_size,is_default,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TravelUser>() {
                    @Override
                    public void onCompleted() {
                        if (mCommonTravelView != null) {
                            mCommonTravelView.onSuccessGetTravelList(mTravelUser);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mCommonTravelView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(TravelUser homeInfo) {

                        mTravelUser = homeInfo;
                    }
                });
        mCompositeSubscription.add(subscription);

    }



    /**
     * Reports through onSuccessDeleteTravel. This method does not reload the traveller list.
     */
    public void deleteCommonTravel(String topic,String traveler_id,String device_id,String token) {
        Subscription subscription = manager.deleteCommonTravel(topic,traveler_id,device_id,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mCommonTravelView != null) {
                            mCommonTravelView.onSuccessDeleteTravel(mCommonResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mCommonTravelView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(CommonResult homeInfo) {

                        mCommonResult = homeInfo;
                    }
                });
        mCompositeSubscription.add(subscription);

    }


    /**
     * Forwards all eleven arguments to DataManager.editCommonTravel in the same order, with
     * traveler_card_type and is_default as ints. The result goes to onSuccessDoEditTravel.
     */
    public void editCommonTravel(String topic,String traveler_id,String traveler_name,int traveler_card_type,String traveler_id_card,String travler_mobile,String traveler_birthday,String traveler_sex,String type,String traveler_about,int is_default) {
        Subscription subscription = manager.editCommonTravel(topic,traveler_id,traveler_name,traveler_card_type,traveler_id_card,travler_mobile,traveler_birthday,traveler_sex,type,traveler_about,is_default)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mCommonTravelView != null) {
                            mCommonTravelView.onSuccessDoEditTravel(mCommonResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        mCommonTravelView.onError("请求失败" + e.toString());

                    }

                    @Override
                    public void onNext(CommonResult homeInfo) {

                        mCommonResult = homeInfo;
                    }
                });
        // Registered so that onStop can cancel an edit still in flight.
        mCompositeSubscription.add(subscription);

    }

}
