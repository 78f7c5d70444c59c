/*
 * Gives login screens one object for getLoginCode, getPicCode, the logins by password, by third
 * party and by saved member id, getAppTongji, share keys and code info. Each comes back as an rx
 * Observable from one shared service. Nothing is cached or checked here, so a caller must handle
 * errors and the status of each result.
 */
package com.sollenia.youjiujiang.manager;

import android.content.Context;

import com.sollenia.youjiujiang.beans.CodeInfo;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.User;
import com.sollenia.youjiujiang.retrofit.LoginRetrofitHelper;
import com.sollenia.youjiujiang.retrofit.RetrofitService;

import java.util.Map;

import rx.Observable;

/**
 * Facade over RetrofitService for login, share-key and code requests. Like DataManager, every
 * method forwards its arguments unchanged and in the same order to the service method of the same
 * name.
 */
public class LoginDataManager {

    /**
     * Fetched once in the constructor and reused for every call.
     */
    private RetrofitService mRetrofitService;

    public LoginDataManager(Context context) {
        // getIntance is used as spelled; the service comes from the helper for this context, so
        // building the manager needs a Context.
        mRetrofitService = LoginRetrofitHelper.getIntance(context).getService();
    }

    /**
     * companyid, code and timestamp lead every call here in that order; map is passed on whole.
     */
    public Observable<CommonResult> getLoginCode(String companyid, String code, String timestamp, Map<String, String> map) {
        return mRetrofitService.getLoginCode(companyid, code, timestamp, map);
    }

    public Observable<User> doLogin(String companyid, String code, String timestamp, Map<String, String> map) {
        return mRetrofitService.doLogin(companyid, code, timestamp, map);
    }

    public Observable<CommonResult> getPicCode(String companyid, String code, String timestamp) {
        return mRetrofitService.getPicCode(companyid, code, timestamp);
    }

    /**
     * Eleven string arguments are passed by position; swapping two of them still compiles but
     * sends the wrong values.
     */
    public Observable<User> doThirdLogin(String companyid, String code, String timestamp, String type,
                                         String openid, String unionid, String nickname, String sex,
                                         String headimgurl, String appos, String appkey) {
        return mRetrofitService.doThirdLogin(companyid, code, timestamp, type, openid, unionid, nickname, sex,
                headimgurl, appos, appkey);
    }

    /**
     * User.getMemberId returns an int, so a caller must turn it into text for this call.
     */
    public Observable<User> doAutoLogin(String companyid, String code, String timestamp, String memberid) {
        return mRetrofitService.doAutoLogin(companyid, code, timestamp, memberid);
    }

    /**
     * Five strings follow the three leading ones, passed by position; their order must match the
     * service method's.
     */
    public Observable<CommonResult> getAppTongji(String companyid, String code, String timestamp, String appname,
                                                 String appos, String appkey, String appipaddress, String city) {
        return mRetrofitService.getAppTongji(companyid, code, timestamp, appname, appos, appkey, appipaddress, city);
    }

    public Observable<CommonResult> getSharekey(String companyid, String code, String timestamp, String id) {
        return mRetrofitService.getSharekey(companyid, code, timestamp, id);
    }

    public Observable<CodeInfo> getCodeInfo(String companyid, String code, String timestamp) {
        return mRetrofitService.getCodeInfo(companyid, code, timestamp);
    }
}
