/*
 * Presenter for a goods detail screen. Each public request method starts one asynchronous call
 * through DataManager (getSharekey uses LoginDataManager instead), runs it on RxJava's IO
 * scheduler and delivers the outcome to the attached GoodsDetailView on the Android main thread.
 * Every request follows the same pattern: onNext stores the emitted bean in a matching field,
 * onCompleted hands that field to the view's matching success callback, and onError sends the view
 * a text message. All subscriptions go into one CompositeSubscription, so onCreate must run before
 * any request, and onStop cancels every pending call at once.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.BuyMember;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.EvaluateList;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.GoodsParameters;
import com.sollenia.youjiujiang.beans.IntegerCanshu;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.PiceInfo;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.SeckillCanSHu;
import com.sollenia.youjiujiang.beans.ShopCarGoods;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.beans.StoresImpleinfo;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.manager.LoginDataManager;
import com.sollenia.youjiujiang.mvpview.GoodsDetailView;
import com.sollenia.youjiujiang.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GoodsDetailPredenter implements Presenter {
    private Context mContext;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Set only by attachView and shared by every request's callbacks, so a view attached later
     * also receives results of requests started earlier.
     */
    private GoodsDetailView mGoodsDetailView;
    /**
     * Each bean field below holds the last value emitted by its request's onNext and is read back
     * in that request's onCompleted. The field keeps its value across calls, so a stream that
     * completes with no onNext hands the view the previous result, or null if nothing has arrived
     * yet.
     */
    private DetailGoods mDetailGoods;
    private LoginDataManager loginDataManager;
    private GoodsList mGoodsList;
    private GoodsParameters mGoodsParameters;
    private Result mResult;
    /**
     * Both setCollect and getSharekey write this field, so when both are in flight each
     * onCompleted passes whichever CommonResult was stored last.
     */
    private CommonResult mCommonResult;
    private LoginStatus mLoginStatus;
    private ShopCarGoods mShopCarGoods;
    private StoresImpleinfo mStoresImpleinfo;
    private SeckillCanSHu mSeckillCanSHu;
    private IntegerCanshu mIntegerCanshu;
    private PiceInfo mPiceInfo;
    private BuyMember mBuyMember;
    private AnswerList mAnswerList;
    private EvaluateList mEvaluateList;
    private SmallGoodsList mSmallGoodsList;

    /**
     * Only keeps the context; the subscription container and managers are built in onCreate, which
     * must run before any request method, or those methods dereference null fields.
     */
    public GoodsDetailPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // A fresh container is built on each onCreate, which matters because an RxJava 1
        // CompositeSubscription that has been unsubscribed immediately cancels every subscription
        // added to it afterwards.
        mCompositeSubscription = new CompositeSubscription();
        // Both managers get the same context; every request here uses manager except getSharekey,
        // which goes through loginDataManager.
        manager = new DataManager(mContext);
        loginDataManager = new LoginDataManager(mContext);
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        // The hasSubscriptions check leaves an empty container untouched. Once unsubscribe runs,
        // every pending request is cancelled, and any request made before the next onCreate is
        // cancelled as soon as it is added.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(com.sollenia.youjiujiang.mvpview.View v) {
        // The cast requires the attached view to implement GoodsDetailView; any other View
        // implementation throws ClassCastException here.
        mGoodsDetailView = (GoodsDetailView) v;
    }

    /**
     * Fetches the goods detail for a user and an int common id and reports it through
     * onSuccessGoodsDetail. As in every request here, the Subscription returned by subscribe is
     * added to the container so onStop can cancel it.
     */
    public void getGoodDetail(String user_id, int commonId) {
        // subscribeOn moves the request work to the IO scheduler and observeOn moves onNext,
        // onCompleted and onError to the main thread, so the view callbacks may touch UI directly.
        mCompositeSubscription.add(manager.getGoodsDetail(user_id, commonId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DetailGoods>() {
                    @Override
                    public void onCompleted() {
                        // The null check lets a request finish without effect when no view is
                        // attached. RxJava calls onCompleted only after a normal end, never after
                        // onError.
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccessGoodsDetail(mDetailGoods);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports a fixed message only, dropping the Throwable's details, whereas
                        // most other requests in this class append e.toString().
                        mGoodsDetailView.onError("请求失败");

                    }

                    @Override
                    public void onNext(DetailGoods goodsList) {
                        mDetailGoods = goodsList;
                    }
                }));
    }

    /**
     * Here commonId is a String, while getGoodDetail takes an int; type is forwarded unchanged.
     * The result reaches the view through the generic onSuccess callback rather than a named one.
     */
    public void getGoodsParameters(String commonId, int type) {
        mCompositeSubscription.add(manager.getGoodsParemters(commonId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GoodsParameters>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccess(mGoodsParameters);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败");

                    }

                    @Override
                    public void onNext(GoodsParameters goodsParameters) {
                        mGoodsParameters = goodsParameters;
                    }
                }));
    }


    /**
     * Forwards the cart-add values unchanged; goodCount is a String and is neither parsed nor
     * range-checked in this class, so validation is left to the caller or the manager.
     */
    public void addShopCar(String userId, int goodId, String goodCount, int type, int storeId, String token) {
        mCompositeSubscription.add(manager.addShopCar(userId, goodId, goodCount, type, storeId, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccessAddShopCar(mResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Concatenates e.toString(), a literal separator, the cause and the
                        // message. For an exception with no cause and no message, Java string
                        // concatenation renders each missing part as the text null, e.g. the
                        // message ends with nullnull.
                        mGoodsDetailView.onError("请求失败"+e.toString()+"fffff"+e.getCause()+e.getMessage());

                    }

                    @Override
                    public void onNext(Result result) {
                        mResult = result;
                    }
                }));
    }

    /**
     * Sends the collect request for a user and common id and hands the server's CommonResult to
     * onSuccessSetCollect.
     */
    public void setCollect(String userId, int commonId) {
        mCompositeSubscription.add(manager.setCollect(userId, commonId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccessSetCollect(mCommonResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString()+"fffff"+e.getCause()+e.getMessage());


                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                            mCommonResult=commonResult;
                    }
                }));
    }

    /**
     * All four account values are forwarded unchanged, and the resulting LoginStatus goes to
     * onSuccessLoginStatus; this request does not touch loginDataManager.
     */
    public void getLoginStatus(String userName,String openId,String nickName,String openType){
        mCompositeSubscription.add(manager.getLoginStatus(userName,openId,nickName,openType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessLoginStatus(mLoginStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(LoginStatus loginStatus) {
                        mLoginStatus=loginStatus;
                    }
                }));
    }


    /**
     * Loads the user's cart with the token and passes the ShopCarGoods bean to
     * onSuccessGetShopCarGoods.
     */
    public void getShopCarGoods(String user_id, String token){
        mCompositeSubscription.add(manager.getShopCarGoods(user_id,token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopCarGoods>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessGetShopCarGoods(mShopCarGoods);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(ShopCarGoods shopCarGoods) {
                        mShopCarGoods=shopCarGoods;
                    }
                }));
    }


    /**
     * storeId and userId are Strings here, and the two trailing values a and b are forwarded to
     * the manager unchanged and unread.
     */
    public void getStoresImpleinfo(String storeId,String userId,String a,String b){
        mCompositeSubscription.add(manager.getStoresImpleinfo(storeId,userId,a,b).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StoresImpleinfo>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessGetStoresImpleinfo(mStoresImpleinfo);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(StoresImpleinfo storesImpleinfo) {
                        mStoresImpleinfo=storesImpleinfo;
                    }
                }));
    }


    /**
     * The method is spelled getSeckillCnshu while its view callback is onSuccessGetSeckillCanshu;
     * both names must match the manager and view declarations exactly.
     */
    public void getSeckillCnshu(String userId,String goodsId){
        mCompositeSubscription.add(manager.getSeckillCnshu(userId,goodsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SeckillCanSHu>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessGetSeckillCanshu(mSeckillCanSHu);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(SeckillCanSHu seckillCanSHu) {
                        mSeckillCanSHu=seckillCanSHu;
                    }
                }));
    }


   /**
    * Same shape as getSeckillCnshu with the same two ids, but the result type is IntegerCanshu and
    * it goes to onSuccessGetIntegerCanshu.
    */
   public void getIntegerCanshu(String userId,String goodsId){
        mCompositeSubscription.add(manager.getIntegerCanshu(userId,goodsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IntegerCanshu>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessGetIntegerCanshu(mIntegerCanshu);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(IntegerCanshu integerCanshu) {
                        mIntegerCanshu=integerCanshu;
                    }
                }));
    }

    /**
     * page, hasMore and filter are passed through as given, so paging state lives in the caller,
     * which must advance page itself between calls; each new page replaces mEvaluateList rather
     * than adding to it.
     */
    public void getEvaluateList(String commonId,int page,String hasMore,String filter,int type,
                                int storeId,String token){
        mCompositeSubscription.add(manager.getEvaluateList(commonId,page,hasMore,filter,type,storeId,token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EvaluateList>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessGetGoodsEvaluate(mEvaluateList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(EvaluateList evaluateList) {
                        mEvaluateList=evaluateList;
                    }
                }));
    }



    /**
     * All eight arguments go to the manager in the order received; the result type is AnswerList
     * and it reaches onSuccessGetCommentList.
     */
    public void getCommentList(String userId,String filter,String star,String to_comment,
                               int storeId,int page,int gcId,String token){
        mCompositeSubscription.add(manager.getCommentList(userId,filter,star,to_comment,storeId,page,gcId,token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AnswerList>() {

                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessGetCommentList(mAnswerList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(AnswerList answerList) {
                            mAnswerList=answerList;
                    }
                }));
    }


    /**
     * Every argument, including store_id and user_id, is a String here, whereas other requests in
     * this class take store ids as int.
     */
    public void getShopBuyer(String genDays,String gcId,String store_id,String user_id){
        mCompositeSubscription.add(manager.getShopBuyer(genDays,gcId,store_id,user_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BuyMember>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessGetShopBuyer(mBuyMember);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(BuyMember buyMember) {
                            mBuyMember=buyMember;
                    }
                }));
    }

    /**
     * Forwards gcId, passport and userId without checks and delivers the PiceInfo bean to
     * onSuccessGetPiceInfo.
     */
    public void getPiceInfo(String gcId,String passport,String userId){
        mCompositeSubscription.add(manager.getPiceInfo(gcId,passport,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PiceInfo>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessGetPiceInfo(mPiceInfo);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(PiceInfo piceInfo) {
                            mPiceInfo=piceInfo;
                    }
                }));
    }


    public void getSharekey(String userId,String goodsId,String a,String b){
        // This is the only request routed through loginDataManager; its result shares the
        // mCommonResult field with setCollect.
        mCompositeSubscription.add(loginDataManager.getSharekey(userId,goodsId,a,b).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommonResult>() {

                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessGetShareKey(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                            mCommonResult=commonResult;
                    }
                }));
    }

    /**
     * The map is handed to the manager as the whole set of request values, so the caller decides
     * every key; this class neither copies nor reads it.
     */
    public void getSmallGoodsList(Map<String ,String> map){
        mCompositeSubscription.add(manager.getSmallGoodsList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SmallGoodsList>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView!=null){
                            mGoodsDetailView.onSuccessGetSmallGoodsList(mSmallGoodsList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(SmallGoodsList list) {
                        // Overwritten on each emission, so only the final list from the stream is
                        // reported.
                        mSmallGoodsList=list;
                    }
                }));
    }

}
