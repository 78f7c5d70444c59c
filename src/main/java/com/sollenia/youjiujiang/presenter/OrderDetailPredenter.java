/*
 * Presenter for an order detail screen that loads an order, cancels or confirms it, and fetches
 * its after-sales detail and goods evaluation detail, all through DataManager. Every request
 * subscribes on the io scheduler, stores its emitted value in a field, and on completion calls the
 * matching OrderDetailView method on the main thread. cancelOrder and affirmOrder both write
 * mCommonResult, while the other three requests each have a field of their own. onCreate must run
 * before any request to build the DataManager and the CompositeSubscription, and onStop cancels
 * all pending requests.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.GoodsEvaluateDetail;
import com.sollenia.youjiujiang.beans.OrderDetail;
import com.sollenia.youjiujiang.beans.ShouHouDetail;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.OrderDetailView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderDetailPredenter implements Presenter {
    private OrderDetailView mOrderDetailView;
    private Context mContext;
    private DataManager manager;

    private OrderDetail mOrderDetail;
    /**
     * Shared by cancelOrder and affirmOrder: each completion passes on whatever value this field
     * holds at that moment, so overlapping cancel and confirm calls read the same slot.
     */
    private CommonResult mCommonResult;
    private ShouHouDetail mShouHouDetail;
    private GoodsEvaluateDetail mGoodsEvaluateDetail;
    private CompositeSubscription mCompositeSubscription;

    public OrderDetailPredenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // The unsubscribed composite cancels subscriptions added later, so none of the five
        // requests delivers after onStop unless onCreate runs again.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        mOrderDetailView = (OrderDetailView) view;
    }


    /**
     * The token comes second here and is forwarded unchanged to DataManager.getOrderDetail.
     */
    public void getOrderDetail(String cmd,String token,String version,String device,String deviceId) {
        mCompositeSubscription.add(manager.getOrderDetail(cmd,token,version,device,deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetail>() {
                    @Override
                    public void onCompleted() {
                        // A stream that completes without emitting leaves the previous order
                        // detail in place, or null if none was stored, and that value is what the
                        // view receives.
                        if (mOrderDetailView != null) {
                            mOrderDetailView.onSuccessGetOrderDetail(mOrderDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's toString is appended to the fixed message, which helps
                        // tell failures apart, since all five requests share this callback.
                        mOrderDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(OrderDetail result) {
                        mOrderDetail = result;
                    }
                }));

    }


     /**
      * Takes the order id as a String and passes it last to DataManager.cancelOrder.
      */
     public void cancelOrder(String cmd,String device,String deviceId,String oId){
         mCompositeSubscription.add(manager.cancelOrder(cmd,device,deviceId,oId)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<CommonResult>() {
                     @Override
                     public void onCompleted() {
                         // The view gets mCommonResult as it stands at completion, which may have
                         // been written by a concurrent affirmOrder.
                         if (mOrderDetailView != null) {
                             mOrderDetailView.onSuccessCancelOrder(mCommonResult);
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         mOrderDetailView.onError("请求失败" + e.toString());
                     }

                     @Override
                     public void onNext(CommonResult result) {
                         mCommonResult = result;
                     }
                 }));

     }


     /**
      * Here the order id comes before deviceId, so the argument order differs from cancelOrder;
      * the values are forwarded in exactly this order.
      */
     public void affirmOrder(String cmd,String device,String oId,String deviceId){
         mCompositeSubscription.add(manager.affirmOrder(cmd,device,oId,deviceId)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<CommonResult>() {
                     @Override
                     public void onCompleted() {
                         // With no view attached the confirmation result is discarded, but
                         // mCommonResult keeps it until the next cancel or confirm overwrites it.
                         if (mOrderDetailView != null) {
                             mOrderDetailView.onSuccessAffirmOrder(mCommonResult);
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         mOrderDetailView.onError("请求失败" + e.toString());
                     }

                     @Override
                     public void onNext(CommonResult result) {
                         mCommonResult = result;
                     }
                 }));
     }


     /**
      * Fetches the after-sales detail for one order id, with token, version and device values
      * passed along to DataManager.getShouHouDetail.
      */
     public void getShouHouDetail(String cmd,String token,String version,String device,String deviceId,String oId){
         mCompositeSubscription.add(manager.getShouHouDetail(cmd,token,version,device,deviceId,oId)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<ShouHouDetail>() {
                     @Override
                     public void onCompleted() {
                         // Delivers mShouHouDetail, which only this request writes, so other
                         // requests on this presenter cannot change it.
                         if (mOrderDetailView != null) {
                             mOrderDetailView.onSuccessGetShouHouDetail(mShouHouDetail);
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         // An error ends the stream, so onSuccessGetShouHouDetail is not called
                         // for a failed request.
                         mOrderDetailView.onError("请求失败" + e.toString());
                     }

                     @Override
                     public void onNext(ShouHouDetail result) {
                         mShouHouDetail = result;
                     }
                 }));
     }

     /**
      * pId is passed third, between token and version, exactly as
      * DataManager.getGoodsEvaluateDetail receives it; no device argument is sent here.
      */
     public void getGoodsEvaluateDetail(String cmd,String token,String pId,String version,String deviceId){
         mCompositeSubscription.add(manager.getGoodsEvaluateDetail(cmd,token,pId,version,deviceId)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<GoodsEvaluateDetail>() {
                     @Override
                     public void onCompleted() {
                         // The stored evaluation detail is handed over only when the stream
                         // completes; an empty stream hands over the earlier value, or null.
                         if (mOrderDetailView != null) {
                             mOrderDetailView.onSuccessGetGoodsEvaluateDetail(mGoodsEvaluateDetail);
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         // Uses the same error callback as the other four requests, with the
                         // exception text appended.
                         mOrderDetailView.onError("请求失败" + e.toString());
                     }

                     @Override
                     public void onNext(GoodsEvaluateDetail result) {
                         mGoodsEvaluateDetail = result;
                     }
                 }));
     }

}
