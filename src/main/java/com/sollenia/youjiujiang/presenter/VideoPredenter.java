/*
 * Drives the video and travel-note screens for a VideoView: the home page, paged lists, a detail
 * page, collecting an item and marking content as supported. Every request goes through
 * DataManager on the io scheduler and keeps the emitted bean in a field in onNext. onCompleted
 * hands that field to the view's matching callback on the main thread. Only list requests are also
 * held in mListSubscription, which lets a first-page request drop the one before it. setCollect
 * and doContentSupport share mCommonResult. onCreate must run before any request, and onStop
 * cancels everything still out.
 */
package com.sollenia.youjiujiang.presenter;

import android.content.Context;
import android.content.Intent;

import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.VideoDetail;
import com.sollenia.youjiujiang.beans.VideoHome;
import com.sollenia.youjiujiang.beans.VideoList;
import com.sollenia.youjiujiang.manager.DataManager;
import com.sollenia.youjiujiang.mvpview.VideoView;
import com.sollenia.youjiujiang.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VideoPredenter implements Presenter {
    private VideoView mVideoView;
    private Context mContext;
    /**
     * Created in onCreate. After onStop unsubscribes it, every later addition is cancelled
     * immediately until onCreate replaces it.
     */
    private CompositeSubscription mCompositeSubscription;
    private VideoList mVideoList;
    private VideoHome mVideoHome;
    private DataManager manager;
    /**
     * Shared by setCollect and doContentSupport. Each onNext overwrites it, and each onCompleted
     * passes whatever it holds at that moment.
     */
    private CommonResult mCommonResult;
    private VideoDetail mVideoDetail;
    /** The list page request still out; a new first page cancels it, so a late page of an old tab or refresh is not appended. */
    private Subscription mListSubscription;

    public VideoPredenter(Context context) {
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
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for any View that is not a VideoView.
        mVideoView = (VideoView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * 获得闪电轩视频/游记列表
     * @param device
     * @param devicetoken
     * @param deviceinfo
     * @param type
     * @param tag
     * @param keyword
     * @param id
     * @param where
     * @param via
     * @param apptype
     * @param page
     */
    public void getVideoList(String device, String devicetoken, String deviceinfo,
                              String type, String tag, String keyword, String id, String where, String via, String apptype,
                              int page){
        // Page 1 removes the earlier list request, and in RxJava 1 removal also unsubscribes it,
        // so its callbacks stop. Pages 2 and above leave it running. Example: calls for page 1,
        // then 2, then 1 again make the third call cancel only the page 2 request, because
        // mListSubscription points to it; the first page 1 request, if still out, still completes.
        if (mListSubscription != null && page == 1) {
            mCompositeSubscription.remove(mListSubscription);
        }
        // The assignment happens inside the add argument, so mListSubscription names the newest
        // list request whether or not it has finished.
        mCompositeSubscription.add(mListSubscription =
                manager.getVideoList(device,devicetoken,deviceinfo,type,tag,keyword,id,where,via,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoList>() {
                    @Override
                    public void onCompleted() {
                        if (mVideoView != null){
                            // The page reaches the view only on completion; an error after an
                            // emission skips this.
                            mVideoView.onSuccessGetVideoList(mVideoList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mVideoView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(VideoList videoList) {
                        // Each call overwrites the field, so with overlapping load-more requests the
                        // view may receive the later-arriving page for both; a new first page
                        // cancels the request still out.
                        mVideoList = videoList;
                    }
                })
        );
    }

    /**
     * 获取闪电轩首页数据
     * @param device
     * @param devicetoken
     * @param deviceinfo
     * @param apptype
     */
    public void getVideoHomeData(String device, String devicetoken, String deviceinfo,
                                  String apptype){
        // The home data request is not tracked by mListSubscription, so a list refresh never
        // cancels it.
        mCompositeSubscription.add(
                manager.getVideoHomeData(device,devicetoken,deviceinfo,apptype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoHome>() {
                    @Override
                    public void onCompleted() {
                        if (mVideoView != null){
                            // The view receives the last VideoHome onNext stored, or null if none
                            // was emitted in this presenter's life.
                            mVideoView.onSuccessGetVideoHomeData(mVideoHome);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mVideoView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(VideoHome videoHome) {
                        mVideoHome = videoHome;
                    }
                })
        );
    }

    /**
     * 对文章进行收藏
     * @param key
     * @param typeid
     */
    public void setCollect(String key, int typeid){
        // key and typeid are passed to DataManager unchanged, and the result goes to
        // onSuccessDoCollect.
        mCompositeSubscription.add(
                manager.setCollect(key,typeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mVideoView != null){
                            mVideoView.onSuccessDoCollect(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mVideoView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                })
        );
    }

    /**
     * 得到视频/游记的详情页
     * @param type
     * @param id
     * @param apptype
     * @param key
     */
    public void getVideoDetail(String type, String id, String apptype, String key){
        // Success goes to onSuccessGetVideoDetail with the last VideoDetail stored by onNext.
        mCompositeSubscription.add(
                manager.getVideoDetail(type,id,apptype,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoDetail>() {
                    @Override
                    public void onCompleted() {
                        if (mVideoView != null){
                            mVideoView.onSuccessGetVideoDetail(mVideoDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other requests, this failure message is only the fixed
                        // prefix, without the exception text.
                        mVideoView.onError("请求失败");
                    }

                    @Override
                    public void onNext(VideoDetail videoDetail) {
                        mVideoDetail = videoDetail;
                    }
                })
        );
    }

    /**
     * 文章详情页做支持
     * @param apptype
     * @param typeid
     * @param sign
     */
    public void doContentSupport(String apptype, int typeid, String sign){
        // typeid goes to DataManager as an int, and the shared mCommonResult carries the answer to
        // onSuccessDoContentSupport.
        mCompositeSubscription.add(
                manager.doContentSupport(apptype,typeid,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mVideoView != null){
                            mVideoView.onSuccessDoContentSupport(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mVideoView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                })
        );
    }
}
