/*
 * Wraps a service interface in a plain class whose public methods each hand their arguments, in
 * the same order, to one matching method of that service and return the rx Observable it gives
 * back. The service is fetched once in the constructor through LoginRetrofitHelper and kept in a
 * single field. That field is the only state the methods share, and nothing is stored between
 * calls. No method here validates, converts, caches, retries or picks a thread. Request shape,
 * threading and error handling are left to the service and to whoever subscribes to the returned
 * Observable.
 */
package com.sollenia.youjiujiang.manager;

import android.content.Context;

import com.sollenia.youjiujiang.beans.Address;
import com.sollenia.youjiujiang.beans.AddressOrderId;
import com.sollenia.youjiujiang.beans.AfterSale;
import com.sollenia.youjiujiang.beans.Alipay;
import com.sollenia.youjiujiang.beans.AnswerList;
import com.sollenia.youjiujiang.beans.AppConfig;
import com.sollenia.youjiujiang.beans.AppLunbo;
import com.sollenia.youjiujiang.beans.ArticleSet;
import com.sollenia.youjiujiang.beans.AttractionHome;
import com.sollenia.youjiujiang.beans.BuyMember;
import com.sollenia.youjiujiang.beans.CityChange;
import com.sollenia.youjiujiang.beans.ClassList;
import com.sollenia.youjiujiang.beans.CloaseAccount;
import com.sollenia.youjiujiang.beans.CodeGoodsList;
import com.sollenia.youjiujiang.beans.Collect;
import com.sollenia.youjiujiang.beans.CommonResult;
import com.sollenia.youjiujiang.beans.ContentFilter;
import com.sollenia.youjiujiang.beans.CouponDeail;
import com.sollenia.youjiujiang.beans.CouponList;
import com.sollenia.youjiujiang.beans.DaoLanDetail;
import com.sollenia.youjiujiang.beans.Destination;
import com.sollenia.youjiujiang.beans.DetailGoods;
import com.sollenia.youjiujiang.beans.EvaluateList;
import com.sollenia.youjiujiang.beans.FindClass;
import com.sollenia.youjiujiang.beans.FindFenlei;
import com.sollenia.youjiujiang.beans.GoodsEvaluateDetail;
import com.sollenia.youjiujiang.beans.GoodsEvaluateList;
import com.sollenia.youjiujiang.beans.GoodsList;
import com.sollenia.youjiujiang.beans.GoodsParameters;
import com.sollenia.youjiujiang.beans.HaoHai;
import com.sollenia.youjiujiang.beans.HaoHaiTitle;
import com.sollenia.youjiujiang.beans.HeXiaoJiLu;
import com.sollenia.youjiujiang.beans.HomeArticle;
import com.sollenia.youjiujiang.beans.HomeData;
import com.sollenia.youjiujiang.beans.HomeList;
import com.sollenia.youjiujiang.beans.HotelRefreshPrice;
import com.sollenia.youjiujiang.beans.IntegerCanshu;
import com.sollenia.youjiujiang.beans.IntegerOrderDetail;
import com.sollenia.youjiujiang.beans.IntegrationList;
import com.sollenia.youjiujiang.beans.LiuLanJiLu;
import com.sollenia.youjiujiang.beans.LoginStatus;
import com.sollenia.youjiujiang.beans.LoveArticle;
import com.sollenia.youjiujiang.beans.LoveGoods;
import com.sollenia.youjiujiang.beans.LoveScenic;
import com.sollenia.youjiujiang.beans.Lunbotu;
import com.sollenia.youjiujiang.beans.Message;
import com.sollenia.youjiujiang.beans.MessageDetail;
import com.sollenia.youjiujiang.beans.MyArticle;
import com.sollenia.youjiujiang.beans.MyCouponCount;
import com.sollenia.youjiujiang.beans.MyCouponList;
import com.sollenia.youjiujiang.beans.MyProfit;
import com.sollenia.youjiujiang.beans.MyTeam;
import com.sollenia.youjiujiang.beans.NearByStoreList;
import com.sollenia.youjiujiang.beans.Notice;
import com.sollenia.youjiujiang.beans.NoticeDetail;
import com.sollenia.youjiujiang.beans.Order;
import com.sollenia.youjiujiang.beans.OrderDetail;
import com.sollenia.youjiujiang.beans.PiceInfo;
import com.sollenia.youjiujiang.beans.QvkanKan;
import com.sollenia.youjiujiang.beans.RefreshYunFei;
import com.sollenia.youjiujiang.beans.Result;
import com.sollenia.youjiujiang.beans.RoomList;
import com.sollenia.youjiujiang.beans.RouteData;
import com.sollenia.youjiujiang.beans.RouteShaixuan;
import com.sollenia.youjiujiang.beans.ScenicDetail;
import com.sollenia.youjiujiang.beans.ScenicList;
import com.sollenia.youjiujiang.beans.SearchLable;
import com.sollenia.youjiujiang.beans.SeckillCanSHu;
import com.sollenia.youjiujiang.beans.Shaixuan;
import com.sollenia.youjiujiang.beans.ShangQuanList;
import com.sollenia.youjiujiang.beans.ShareContent;
import com.sollenia.youjiujiang.beans.ShopCarGoods;
import com.sollenia.youjiujiang.beans.ShopCenter;
import com.sollenia.youjiujiang.beans.ShopDetail;
import com.sollenia.youjiujiang.beans.ShopEvaluateList;
import com.sollenia.youjiujiang.beans.ShouHouDetail;
import com.sollenia.youjiujiang.beans.SignIn;
import com.sollenia.youjiujiang.beans.SmallGoodsList;
import com.sollenia.youjiujiang.beans.SmallShaixun;
import com.sollenia.youjiujiang.beans.StorePhoto;
import com.sollenia.youjiujiang.beans.StorePicture;
import com.sollenia.youjiujiang.beans.StoresImpleinfo;
import com.sollenia.youjiujiang.beans.TicketDetail;
import com.sollenia.youjiujiang.beans.TicketHome;
import com.sollenia.youjiujiang.beans.TicketList;
import com.sollenia.youjiujiang.beans.TravelHome;
import com.sollenia.youjiujiang.beans.TravelUser;
import com.sollenia.youjiujiang.beans.UpFile;
import com.sollenia.youjiujiang.beans.User;
import com.sollenia.youjiujiang.beans.UserInfo;
import com.sollenia.youjiujiang.beans.VideoDetail;
import com.sollenia.youjiujiang.beans.VideoHome;
import com.sollenia.youjiujiang.beans.VideoList;
import com.sollenia.youjiujiang.beans.WechatPay;
import com.sollenia.youjiujiang.beans.WoDeDianPin;
import com.sollenia.youjiujiang.beans.WuLiu;
import com.sollenia.youjiujiang.beans.YouHomeData;
import com.sollenia.youjiujiang.retrofit.LoginRetrofitHelper;
import com.sollenia.youjiujiang.retrofit.RetrofitService;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class DataManager {

    /**
     * Assigned only in the constructor and read by every request method. A DataManager therefore
     * keeps using the service it got when it was built. The field is not final, but nothing in
     * this class reassigns it.
     */
    private RetrofitService mRetrofitService;

    /**
     * Must complete before any request method is used. The context is used only to reach
     * LoginRetrofitHelper and is not stored here.
     */
    public DataManager(Context context){
        // If getService returns null, construction still succeeds, and the failure shows up as a
        // NullPointerException at the first forwarded call rather than here.
        mRetrofitService = LoginRetrofitHelper.getIntance(context).getService();
    }

    /**
     * The request content comes entirely from the caller's map. This method passes the same map
     * reference on, without copying it and without adding keys of its own.
     */
    public Observable<CommonResult> getLoginCode(String version,String token,String userId,Map<String,String> map){
        return mRetrofitService.getLoginCode(version,token,userId,map);
    }

    /**
     * Has the same four-argument shape as getLoginCode but is typed as User instead of
     * CommonResult. This class does not check that getLoginCode ran first; the two calls are
     * independent here.
     */
    public Observable<User> doLogin(String version,String token,String userId,Map<String,String> map){
        return mRetrofitService.doLogin(version,token,userId,map);
    }
    /**
     * Takes only the three identifying strings and sends no payload. Like every method here, it
     * returns the service's Observable untouched.
     */
    public Observable<CommonResult> getPicCode(String version, String token, String userId){
        return mRetrofitService.getPicCode(version,token,userId);
    }
    /**
     * Forwards to getuserInfo, whose name differs from this one only in letter case, so a rename
     * on either side must keep the two paired. The timestamp travels as a String, so its format is
     * whatever the caller builds.
     */
    public Observable<UserInfo> getUserInfo( String version,String token,String userId, String timestamp){
        return mRetrofitService.getuserInfo(version,token,userId,timestamp);
    }
    /**
     * The capitalised name here forwards to lowercase modifyUserInfo. The map is passed by
     * reference with no copy or additions, the same as in getLoginCode.
     */
    public Observable<CommonResult> ModifyUserInfo(String version,String token,String userId,Map<String,String> map){
        return mRetrofitService.modifyUserInfo(version,token,userId,map);
    }

    /**
     * Six consecutive String parameters mean the compiler cannot catch a swapped password and
     * captcha. Callers must keep the exact order version, token, userId, type, password, captcha.
     */
    public Observable<CommonResult> doResetSafePwd(String version,String token,String userId,String type,String password,String captcha){
        return  mRetrofitService.doResetSafePwd(version,token,  userId, type, password,captcha);
    }
    /**
     * Unlike upLoadYingyezhizhao, upShopFile and upFile, this carries no RequestBody or
     * MultipartBody part. Only four strings are forwarded.
     */
    public Observable<CommonResult> upLoadHeadImg(String version,String token,String userId, String timestamp){
            return  mRetrofitService.upLoadHeadImg(version,token,  userId, timestamp);
    }

    /**
     * The three password strings are passed exactly as given. Nothing here compares newpassword
     * with confirmpwd, so a mismatch reaches the service unchanged.
     */
    public Observable<CommonResult> modifyPwd(String version,String token,String userId, String password, String newpassword, String confirmpwd){
        return  mRetrofitService.modifyPwd(version,token,  userId,password, newpassword, confirmpwd);
    }
    /**
     * Returns a SignIn-typed result rather than CommonResult, and sends only the three
     * identifiers.
     */
    public Observable<SignIn> doSignIn(String version,String token,String userId){
        return  mRetrofitService.doSignIn(version,token, userId);
    }

    /**
     * Only the token is forwarded, with no version or user id, so the request carries that single
     * value.
     */
    public Observable<CommonResult> doLoginOut(String token){
        return  mRetrofitService.doLoginOut(token);
    }
    /**
     * Takes token and timestamp but no version or user id. The result is the dedicated AppConfig
     * type.
     */
    public Observable<AppConfig> getAppConfig(String token, String timestamp){
        return  mRetrofitService.getAppConfig(token, timestamp);
    }

    public Observable<CommonResult> bindPhone(String version,String token,String userId,String mobile,String event,String captcha){
        // Takes the same arguments as bindPhoneSendCode plus captcha. Nothing here requires
        // bindPhoneSendCode to have been called first.
        return  mRetrofitService.bindPhone(version,token,userId,mobile,event,captcha);
    }

    public Observable<CommonResult> bindPhoneSendCode(String version,String token,String userId,String mobile,String event){
        // Differs from bindPhone only by the missing captcha. Both pass mobile and event as plain
        // strings with no format check.
        return  mRetrofitService.bindPhoneSendCode(version,token,userId,mobile,event);
    }

    public Observable<CommonResult> doAddArticle(String version,String token,String userId,String articleid,String catagrory,
                                                 String content,String cover,String images,String publish,String shopid){
        // Ten strings forwarded positionally; images is a single String. Combining several images
        // into one value, and keeping catagrory before content, is up to the caller.
        return  mRetrofitService.doAddArticle(version,token,userId,articleid,catagrory,content,cover,images,publish,shopid);
    }

    public Observable<ArticleSet> getArticleSet(String version,String token,String userId){
        // Only identifiers are sent; the response type ArticleSet is unique to this call.
        return  mRetrofitService.getArticleSet(version,token,userId);
    }
    public Observable<CommonResult> upLoadYingyezhizhao(String version,String token,String userId,RequestBody requestBody){
        // The only method that takes a raw RequestBody. Its bytes and media type are fixed by the
        // caller before this call and handed on as the same object.
        return  mRetrofitService.upLoadYingyezhizhao(version,token,userId,requestBody);
    }
    public Observable<Address> getAddressList(String version,String token,String userId, String app, int page, int pagesize, String timestamp){
        // Forwards to getAddress, so the names differ across the boundary. page and pagesize are
        // ints with no range check, so zero or negative values go through unchanged.
        return  mRetrofitService.getAddress(version,token,userId, app, page, pagesize, timestamp);
    }
    public Observable<CommonResult> editAddress(String version,String token,String userId, int id, String city,
                                                String mobile, String name, String action,
                                                String area, String address,String postcode,int index){
        // id and index are ints and the other ten arguments are strings. The compiler cannot
        // detect a swap among city, mobile, name, action, area, address and postcode, so their
        // positions must be kept.
        return  mRetrofitService.editAddress(version,token,userId, id, city, mobile, name, action, area, address,postcode,index);
    }
    public Observable<CommonResult> deleteAddress(String version,String token,  String userId, String action){
        // Same signature as setDefaultAddress. Calling the wrong one of the two compiles fine and
        // sends the other request, so the target method is the only difference.
        return  mRetrofitService.deleteAddress(version,token,  userId, action);
    }
    public Observable<CommonResult> setDefaultAddress(String version,String token,  String userId, String action){
        // Shares its exact signature with deleteAddress and deleteCommonTravel. Only the service
        // method chosen distinguishes them.
        return  mRetrofitService.setDefaultAddress(version,token,  userId, action);
    }

    /**
     * 旅游 常用旅客列表
     */
    public Observable<TravelUser> getCommonTravel(String version,String token,  String userId,int page,String timeStamp){
        // page is an int and timeStamp a String. No lower bound is applied here, so a page of 0 is
        // forwarded as 0.
        return  mRetrofitService.getCommonTravel(version,token,  userId,page,timeStamp);
    }
    /**
     * 编辑常用旅客
     */
    public Observable<CommonResult> editCommonTravel(String version,String token,  String userId, int id, String type,
                                                     String cardNo, String mobile, String sex, String lastname,String birthday,int isdefault){
        // id and isdefault are ints; the seven strings in between must keep the order type,
        // cardNo, mobile, sex, lastname, birthday, because the compiler cannot tell them apart.
        return  mRetrofitService.editCommonTravel(version,token,userId,id,type,cardNo,mobile,sex,lastname, birthday,isdefault);
    }
    /**
     * 删除常用旅客
     */
    public Observable<CommonResult> deleteCommonTravel(String version,String token,  String userId, String action){
        // Same four-string shape as deleteAddress, so the compiler treats the two as
        // interchangeable.
        return  mRetrofitService.deleteCommonTravel(version,token,  userId, action);
    }
    /**
     * 获取积分列表
     */
    public Observable<IntegrationList> getIntegrationList(String version, String token, String userId, int page, int pagesize, String type, String timestamp){
        // page comes before pagesize here. getOrderList takes them the other way round, so
        // arguments copied between the two calls must be reordered.
        return  mRetrofitService.getIntegrationList(version,token, userId, page, pagesize,type,timestamp);
    }
    public Observable<MyArticle> getMyArticleList(String version, String token, String userId, String sign, int page, int pagesize, String timestamp){
        // sign is passed as given, sitting between userId and page.
        return  mRetrofitService.getMyArticleList(version,token,userId,sign,page,pagesize,timestamp);
    }
    public Observable<Order> getOrderList(String version, String token, String userId, String timestamp, int pagesize, int page, String type,
                                          String mVersion,String time,String orderId, String state, String sign){
        // Takes two version-like strings, version first and mVersion eighth, and forwards both
        // separately. pagesize precedes page in this signature, for example pagesize 10 then page
        // 1.
        return  mRetrofitService.getOrderList(version,token,  userId, timestamp, pagesize, page, type, mVersion,time,orderId,state,sign);
    }
    public Observable<Order> getIntegralOrderList(String version, String token, String userId, String timestamp, int pagesize, int page, String type,
                                                  String mVersion,String time,String orderId, String state){
        // Same as getOrderList without the trailing sign, and typed as the same Order result, so
        // one handler can process both lists.
        return  mRetrofitService.getIntegralOrderList(version,token,  userId, timestamp, pagesize, page, type, mVersion,time,orderId,state);
    }
    public Observable<OrderDetail> getOrderDetail(String version, String token, String userId, String type, String timestamp){
        // type and timestamp follow the identifiers; this is the only call here returning
        // OrderDetail.
        return  mRetrofitService.getOrderDetail(version,token,  userId, type, timestamp);
    }
    public Observable<CommonResult> cancelOrder(String version, String token, String userId, String type){
        // Identical four-string signature to affirmOrder, getExpress, getAddressOrderId and
        // getLiuLanJilUList. The method chosen is what selects the request.
        return  mRetrofitService.cancelOrder(version,token,  userId, type);
    }
    public Observable<CommonResult> affirmOrder(String version, String token, String userId, String type){
        // Same shape as cancelOrder, with CommonResult as its result, so its outcome is read the
        // same way as cancelOrder's.
        return  mRetrofitService.affirmOrder(version,token, userId, type);
    }
    public Observable<WuLiu> getExpress(String version, String token, String userId, String type){
        // Same argument shape as cancelOrder but typed as WuLiu.
        return  mRetrofitService.getExpress(version,token,  userId, type);
    }

    public Observable<ShouHouDetail> getShouHouDetail(String version, String token, String userId, String type, String timestamp, String state){
        // state is the last argument, after timestamp; all six are strings.
        return  mRetrofitService.getShouHouDetail(version, token,  userId, type, timestamp, state);
    }
    public Observable<GoodsEvaluateDetail> getGoodsEvaluateDetail(String version, String token, String userId, String type, String timestamp){
        // Same five-string shape as getOrderDetail, typed as GoodsEvaluateDetail.
        return  mRetrofitService.getGoodsEvaluateDetail(version, token,  userId, type, timestamp);
    }
    public Observable<AddressOrderId> getAddressOrderId(String version, String token, String userId, String type){
        // Four strings only; the result type AddressOrderId is used by no other call here.
        return  mRetrofitService.getAddressOrderId(version, token,  userId, type);
    }
    public Observable<LiuLanJiLu> getLiuLanJilUList(String version, String token, String userId, String type){
        // The mixed-case method name is the same on both sides of the call.
        return  mRetrofitService.getLiuLanJilUList(version, token,  userId, type);
    }
    public Observable<LoveScenic> getLoveScenicList(String version, String token, String userId, String timestamp, String type,
                                                           int mPage, int mPageSize){
        // The two paging ints come last, after all strings, in the order mPage then mPageSize.
        return  mRetrofitService.getLoveScenicList(version, token,  userId, timestamp, type, mPage,mPageSize);
    }
    public Observable<LoveGoods> getLoveGoodsList(String version, String token, String userId, String timestamp, String type,
                                                  int mPage, int mPageSize){
        // Signature is identical to getLoveScenicList; only the service method and the LoveGoods
        // result differ.
        return  mRetrofitService.getLoveGoodsList(version, token,  userId, timestamp, type, mPage,mPageSize);
    }
    public Observable<LoveArticle> getLoveArticleList(String version, String token, String userId, String timestamp, int page, int type2){
        // Both this and getLoveVideoList are typed as LoveArticle, so one result class serves both
        // lists. page comes before type2.
        return  mRetrofitService.getLoveArticleList(version, token,  userId, timestamp, page,type2);
    }
    public Observable<LoveArticle> getLoveVideoList(String version, String token, String userId, String timestamp, int page, int type2){
        // Same arguments as getLoveArticleList, sent to a different service method.
        return  mRetrofitService.getLoveVideoList(version, token,  userId, timestamp, page,type2);
    }
    /**
     * 设置收藏
     */
    public Observable<CommonResult> setCollect(String token,  int  type){
        // Forwards only token and an int, with no version or user id. Nothing here tracks whether
        // the item is already collected; ifCollect is a separate call.
        return  mRetrofitService.setCollect(token,  type);
    }

    /**
     * 查询是否收藏
     */
    public Observable<CommonResult> ifCollect(String token,  int type){
        // Same shape as setCollect, so choosing the wrong one of the two compiles silently.
        return  mRetrofitService.ifCollect(token,  type);
    }
    /**
     * 获取景区列表
     */
    public Observable<ScenicList> getScenicList(Map<String,String> map){
        // The map is the whole request description and is passed by reference, unchanged.
        return  mRetrofitService.getScenicList(map);
    }
    public Observable<FindClass> getFindClass(String mVersion,String token, String userId){
        // Note that the first parameter is named mVersion here, while earlier methods call it
        // version; both are forwarded in first position.
        return  mRetrofitService.getFindClass(mVersion,token,  userId);
    }
    public Observable<SmallGoodsList> getSmallGoodsList(Map<String,String> map){
        // Map-based like getScenicList, returning SmallGoodsList.
        return  mRetrofitService.getSmallGoodsList(map);
    }
    public Observable<Message> getSmsList(String mVersion,String token, String userId, String timestamp, int page, int i){
        // The trailing int i is forwarded as is, after page.
        return  mRetrofitService.getSmsList(mVersion,token,  userId,timestamp, page,i);
    }
    public Observable<MessageDetail> getSmsContent(String mVersion,String token, String userId, int id){
        // The same arguments as doSmsDelete, so fetching and deleting differ only by the service
        // method.
        return  mRetrofitService.getSmsContent(mVersion,token,  userId, id);
    }
    public Observable<CommonResult> doSmsDelete(String mVersion,String token, String userId, int id){
        // Deletes by the int id given. A repeated call forwards the same id again, because nothing
        // here remembers earlier calls.
        return  mRetrofitService.doSmsDelete(mVersion,token,  userId, id);
    }
    public Observable<Notice> getNoticeList(String mVersion,String token, String userId, int page, int i){
        // Unlike getSmsList, this takes no timestamp; page and i are both ints.
        return  mRetrofitService.getNoticeList(mVersion,token,  userId, page,i);
    }
    public Observable<NoticeDetail> getNoticeDetail(String mVersion,String token, String userId, int id){
        // Same shape as getSmsContent, typed as NoticeDetail.
        return  mRetrofitService.getNoticeDetail(mVersion,token,  userId, id);
    }

    public Observable<Lunbotu> getGroupsList(String mVersion,String token, String userId,int i){
        // The single int i follows the three identifiers.
        return  mRetrofitService.getGroupsList(mVersion,token,  userId,i);
    }
    public Observable<AppLunbo> getAppSlide(String mVersion,String token, String userId){
        // Only identifiers are sent; the result type is AppLunbo, distinct from the Lunbotu of
        // getGroupsList.
        return  mRetrofitService.getAppSlide(mVersion,token,  userId);
    }
    public Observable<NearByStoreList> getNearByStoreList(String mVersion,String token, String userId, String shopstimestamp, String t2,
                                                          String qq, String mSearchKey, String mCatagroyId, int integer, String s, String s1,
                                                          String s2, int i,int j){
        // Fourteen positional arguments: integer is an int wedged between strings, and i and j are
        // ints at the end. Only the order shown connects each value to the service parameter.
        return  mRetrofitService.getNearByStoreList(mVersion,token,  userId,shopstimestamp, t2,qq, mSearchKey, mCatagroyId, integer, s, s1,s2, i,j);
    }
    public Observable<NearByStoreList> getNearByStoreListMap(Map<String,String> map){
        // Map-based alternative that yields the same NearByStoreList type as the positional
        // version above.
        return  mRetrofitService.getNearByStoreListMap(map);
    }

    public Observable<NearByStoreList> getNearByHotelList(String mVersion,String token, String userId, String hotelstimestamp, String t2,
                                                          String qq, String mSearchKey, String mCatagroyId, String twq, int jj, int pageSize){
        // Also typed as NearByStoreList. twq is the last string before the two ints jj and
        // pageSize.
        return  mRetrofitService.getNearByHotelList(mVersion,token,  userId,hotelstimestamp, t2,qq, mSearchKey, mCatagroyId, twq, jj,pageSize);
    }
    public Observable<ShangQuanList> getShangQuanList(String mVersion,String token, String userId, String catagry, String t2,
                                                      String qq, String mSearchKey, int jj, int pageSize){
        // Nine arguments ending in the ints jj and pageSize, typed as ShangQuanList.
        return  mRetrofitService.getShangQuanList(mVersion,token,  userId,catagry, t2,qq, mSearchKey, jj,pageSize);
    }
    public Observable<Shaixuan> getShaiXuanList(String version, String token, String userId, String timeStamp, String mSearchKey,
                                                String mCatagroyId){
        // Identical signature to getSmallShaiXuanList; the two differ only in target and result
        // type (Shaixuan versus SmallShaixun).
        return  mRetrofitService.getShaiXuanList(version,  token, userId, timeStamp, mSearchKey, mCatagroyId);
    }

    public Observable<SmallShaixun> getSmallShaiXuanList(String version, String token, String userId, String timeStamp, String mSearchKey,
                                                String mCatagroyId){
        // Same arguments as getShaiXuanList, typed as SmallShaixun.
        return  mRetrofitService.getSmallShaiXuanList(version,  token, userId, timeStamp, mSearchKey, mCatagroyId);
    }

    public Observable<SearchLable> getSearchLable(String version, String token, String userId, String timeStamp){
        // Three identifiers plus a timestamp, typed as SearchLable.
        return  mRetrofitService.getSearchLable(version,  token, userId, timeStamp);
    }

    /**
     * 领取优惠券
     */
    public Observable<CommonResult> obtainCoupon(String version, String token, String userId, int id){
        // The coupon id is an int. Calling twice forwards the same request twice, since no local
        // record is kept.
        return  mRetrofitService.obtainCoupon(version,  token, userId, id);
    }
    public Observable<ShopEvaluateList> getShopEvaluateList(String token, int page, String timeStamp, String s, String s1, int i, int i1, String s2){
        // No version or user id is taken. i and i1 are ints between strings, and s2 comes last.
        return  mRetrofitService.getShopEvaluateList(token,  page, timeStamp,s,s1,i ,i1,s2);
    }
    public Observable<ShopDetail> getStoreDetail(String version, String token, String userId, int i,String t2, String jindu){
        // i is the only int, between userId and t2; jindu is forwarded last.
        return  mRetrofitService.getStoreDetail(version,  token,userId, i,t2,jindu);
    }
    public Observable<CommonResult> setStoreCollect(String token,int id){
        // Takes only token and id, like setCollect, but calls a separate service method.
        return  mRetrofitService.setStoreCollect(token,id);
    }

    public Observable<LoginStatus> getLoginStatus(String version, String token, String userId,String t){
        // Returns LoginStatus; t is the only extra string after the identifiers.
        return  mRetrofitService.getLoginStatus(version,token,userId,t);
    }
    public Observable<HomeArticle> getHomeArticle(String version, String token, String userId, String categoryId, String pagesize,String order,
                                                  String spec, String sort, String keyword, String isresale, final int page, int state){
        // pagesize is a String while page is an int. The final modifier on page only forbids
        // reassignment inside this method, which it never does, so it has no effect on the
        // request.
        return  mRetrofitService.getHomeArticle(version,token,userId,categoryId, pagesize,order,spec, sort,keyword,isresale, page,state);
    }
    public Observable<CouponDeail> getCouponDetail(String version, String token, String userId,int id,String t){
        // id is an int placed before the trailing string t.
        return  mRetrofitService.getCouponDetail(version,token,userId,id, t);
    }
    public Observable<StorePicture> getStorePicture(String version, String token, String userId, int i,
                                                    String title, String s1){
        // i is the only int, between userId and title.
        return  mRetrofitService.getStorePicture(version,token,userId,i,title,s1);
    }
    public Observable<StorePhoto> getStorePhoto(String mVersion,int page,int art,String time,String sign,int sex,int kid){
        // Takes no token and no user id, only mVersion plus six values. It is the one request here
        // with no token argument at all.
        return  mRetrofitService.getStorePhoto(mVersion,page,art,time,sign,sex,kid);
    }
    public Observable<CommonResult> doCommentAdd(String version, String token, String userId, String orderId, String orderId2, String orderId3, String orderId4){
        // The four order-named strings are forwarded strictly by position; nothing here checks
        // that they differ.
        return  mRetrofitService.doCommentAdd(version,token,userId,orderId,orderId2,orderId3,orderId4);
    }

    public Observable<ShareContent> getShareContent(String version, String token, String userId){
        // Only identifiers are sent, typed as ShareContent.
        return  mRetrofitService.getShareContent(version,token,userId);
    }

    public Observable<DetailGoods> getGoodsDetail(String token, int s){
        // Only token and the int s are forwarded.
        return  mRetrofitService.getGoodsDetail(token,s);
    }

    public Observable<GoodsParameters> getGoodsParemters(String token, int s){
        // Forwards to getGoodsPramter, whose spelling differs from this method's name, so searches
        // for one name will not find the other.
        return  mRetrofitService.getGoodsPramter(token,s);
    }
    public Observable<Result> addShopCar(String token, int action, String number,int type,int price,String t){
        // price is an int, so fractional amounts cannot pass through this wrapper. The result is
        // the Result type, not CommonResult.
        return  mRetrofitService.addShopCar(token,action, number,type, price,t);
    }
    public Observable<ShopCarGoods> getShopCarGoods(String token, String number){
        // Takes only token and a string, typed as ShopCarGoods.
        return  mRetrofitService.getShopCarGoods(token,number);
    }
    public Observable<StoresImpleinfo> getStoresImpleinfo(String token, String userId, String timestamp, String number){
        // No version is sent; token is first, then userId.
        return  mRetrofitService.getStoresImpleinfo(token,userId, timestamp,number);
    }

    public Observable<SeckillCanSHu> getSeckillCnshu(String version, String token){
        // Takes version and token only, with no user id.
        return  mRetrofitService.getSeckillCnshu(version,token);
    }
    public Observable<IntegerCanshu> getIntegerCanshu(String version, String token){
        // Same two-argument shape as getSeckillCnshu, typed as IntegerCanshu.
        return  mRetrofitService.getIntegerCanshu(version,token);
    }

    public Observable<EvaluateList> getEvaluateList(String token, int id, String t, String s, int page, int pageSize, String sign){
        // Takes an int id, then two strings, then page and pageSize, then sign, with no version or
        // user id.
        return  mRetrofitService.getEvaluateList(token,id, t,s, page,pageSize,sign);
    }

    public Observable<AnswerList> getCommentList(String version, String token, String user_id , String timestamp, final int page, int type, int id, String sign){
        // The final on page has no effect on what is sent. type and id are ints following page.
        return  mRetrofitService.getCommentList(version,token, user_id , timestamp,  page,  type,  id,  sign);
    }

    public Observable<BuyMember> getShopBuyer(String version, String token, String user_id , String timestamp){
        // Takes the identifiers and a timestamp, typed as BuyMember.
        return  mRetrofitService.getShopBuyer(version,token, user_id , timestamp);
    }
    public Observable<PiceInfo> getPiceInfo(String version, String token, String user_id){
        // Only the three identifiers are sent.
        return  mRetrofitService.getPiceInfo(version,token, user_id );
    }
    public Observable<CloaseAccount> doCloaseAccount(String token, String user_id , String s, String count, String dbkey){
        // Shares its exact signature and CloaseAccount result with doCloaseAccountXuni and
        // doCloaseIntegralAccount. Only the chosen service method differs, so a mix-up compiles
        // silently.
        return  mRetrofitService.doCloaseAccount(token, user_id , s, count, dbkey);
    }
    public Observable<CloaseAccount> doCloaseAccountXuni(String token, String user_id , String s, String count, String dbkey){
        // Same arguments and result type as doCloaseAccount.
        return  mRetrofitService.doCloaseAccountXuni(token, user_id , s, count, dbkey);
    }
    /**
     * 积分结算
     */
    public Observable<CloaseAccount> doCloaseIntegralAccount(String token, String user_id , String s, String count, String dbkey){
        // Third method with the doCloaseAccount signature and result type.
        return  mRetrofitService.doCloaseIntegralAccount(token, user_id , s, count, dbkey);
    }


    public Observable<CommonResult> doCommitOrder(String token, String user_id , String s, String count, int dbkey, String payType,String musicCat, int number,
                                        String payTime, String contact, String localtion, String gps){
        // Twelve arguments, in which dbkey and number are ints and payType is a String. In
        // doCommitOrderXuni, payType is an int, so values cannot be moved between the two calls
        // unchanged.
        return  mRetrofitService.doCommitOrder(token, user_id , s, count, dbkey , payType,musicCat,number,payTime,contact,localtion,gps);
    }
    public Observable<CommonResult> doCommitOrderXuni(String token, String user_id , String s, String count, String addressId, int payType,String musicCat, String sign,String payTime, String contact, String localtion, String gps){
        // The fourth argument here is addressId, a String, where doCommitOrder takes dbkey as an
        // int; payType is an int here.
        return  mRetrofitService.doCommitOrderXuni(token, user_id , s, count, addressId , payType,musicCat,sign,payTime,contact,localtion,gps);
    }
    public Observable<CommonResult> doCommitOrderTicket(String token, String user_id , String s, String count, String addressId, int payType,String musicCat, String sign, String s1, String s2, String tic, String organon, String s4){
        // Thirteen arguments with only payType as an int. s1, s2, tic, organon and s4 are bound
        // purely by position.
        return  mRetrofitService.doCommitOrderTicket(token, user_id , s, count, addressId , payType,musicCat,sign,s1,s2,tic,organon,s4);
    }
    public Observable<CommonResult> doCommitOrderHotel(String token, String user_id , String s, int count, String addressId, int payType, String sign, int tic, String s1, String organon, String timeStamp, String s2, String s3, String s4){
        // count and tic are ints, and the remaining strings must stay in the order shown.
        return  mRetrofitService.doCommitOrderHotel(token, user_id , s, count, addressId , payType,sign,tic,s1,organon,timeStamp,s2,s3,s4);
    }
    public Observable<CommonResult> doCommitOrderRoute(String token, String user_id , String s, int count, String addressId, String payType, int organon, int tic, String sign, String s1, String timeStamp, String s2, String s3, String s4){
        // organon and tic are ints and payType is a String here. doCommitOrderHotel takes payType
        // as an int, so the two order calls are not argument-compatible.
        return  mRetrofitService.doCommitOrderRoute(token, user_id , s, count, addressId , payType,organon,tic,sign,s1,timeStamp,s2,s3,s4);
    }

    public Observable<HotelRefreshPrice> doRefreshHotelPrice(String token, String user_id , String s, int organon, String s1, int g, String s2, int organon1, String organon2){
        // organon, g and organon1 are ints interleaved with strings. The result is
        // HotelRefreshPrice rather than CommonResult.
        return  mRetrofitService.doRefreshHotelPrice(token, user_id , s, organon , s1,g,s2,organon1,organon2);
    }


    public Observable<CommonResult> doCommitIntegralOrder(String token, String user_id , String s, String count, int dbkey, String s1,String musicCat){
        // dbkey is an int and musicCat comes last, after s1.
        return  mRetrofitService.doCommitIntegralOrder(token, user_id , s, count, dbkey , s1,musicCat);
    }

    public Observable<MyCouponCount> getMyCouponCount(String token, String user_id , String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9){
        // Twelve strings in a row, s through s9 after the identifiers. Any swap among them
        // compiles and goes through unchanged.
        return  mRetrofitService.getMyCouponCount(token, user_id , s, s1, s2 , s3,s4,s5,s6,s7,s8,s9);
    }

    public Observable<MyCouponList> getMyCouponList(String token, String user_id , String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, int count, int dbkey,String s10){
        // Same leading twelve strings as getMyCouponCount, then the ints count and dbkey, then s10
        // last.
        return  mRetrofitService.getMyCouponList(token, user_id , s, s1, s2 , s3,s4,s5,s6,s7,s8,s9,count,dbkey,s10);
    }
    public Observable<CouponList> getShopCouponList(String version,String token, String user_id , String organon, int a, int pageSize,String keyword){
        // a and pageSize are ints, and keyword is forwarded last.
        return  mRetrofitService.getShopCouponList(version, token, user_id , organon, a,pageSize,keyword);
    }
    public Observable<RefreshYunFei> refreshYunFei(String mVerson,String token, String siteid, String fenlei, String wenjian){
        // The first parameter is spelled mVerson here; it is forwarded in first position like
        // version elsewhere.
        return  mRetrofitService.refreshYunFei(mVerson,token, siteid, fenlei, wenjian);
    }

    public Observable<WechatPay> wechatPay(String version, String token, String timeStamp, String userId,String le){
        // timeStamp comes before userId here, unlike most calls, where userId follows token
        // directly.
        return  mRetrofitService.wechatPay(version,token, timeStamp, userId,le);
    }
    public Observable<Alipay> doAlipay(String token,String userId,String timeStamp,String userId1){
        // userId and userId1 are separate arguments, forwarded second and fourth, with timeStamp
        // between them.
        return  mRetrofitService.doAlipay(token,userId, timeStamp,userId1);
    }


    public Observable<IntegerOrderDetail> getIntegralOrderDetail(String token, String paytype, String siteid, String t0, String fenlei){
        // Five strings, beginning with token, typed as IntegerOrderDetail.
        return  mRetrofitService.getIntegralOrderDetail(token, paytype, siteid, t0,  fenlei);
    }

    public Observable<CommonResult> doSureIntegralOrder(String token, String paytype, String shouhuoren, String shouhutel){
        // Four strings passed as given; nothing here checks that shouhuoren or shouhutel are
        // non-empty.
        return  mRetrofitService.doSureIntegralOrder(token, paytype, shouhuoren,shouhutel);
    }
    public Observable<CommonResult> commitShouHou(String token, String paytype, String pet_name, int organon1, int g2, String mobile, int g, int g1, String sign, String organon, String g3, String g4, String g5, String g6){
        // Fourteen arguments in which organon1, g2, g and g1 are ints; the strings around them are
        // bound only by position.
        return  mRetrofitService.commitShouHou(token, paytype, pet_name,organon1,g2,mobile,g,g1,sign,organon,g3,g4,g5,g6);
    }
    public Observable<AfterSale> getAfterSaleList(String token, String paytype, String pet_name, final int pageSize, int location, int page, String mobile, String gps, String t2, String shouhou){
        // pageSize, location and page are ints in that order. The final on pageSize has no effect
        // on the request.
        return  mRetrofitService.getAfterSaleList(token, paytype, pet_name,pageSize, location,page,mobile, gps,t2,shouhou);
    }

    public Observable<CommonResult> commitShopEvaluate(String token, String id, String score, int o0, String o1, int score1, String content1, String s1){
        // o0 and score1 are ints, while score is a String, so the two score values are carried
        // with different types.
        return  mRetrofitService.commitShopEvaluate(token, id, score, o0,o1,score1,content1,s1);
    }
    public Observable<UpFile> upShopFile(String version,String token,String userId,MultipartBody.Part params){
        // Same signature and UpFile result as upFile. The multipart part is handed on as the same
        // object the caller built.
        return  mRetrofitService.upShopFile(version,token, userId, params);
    }
    public Observable<UpFile> upFile(String version,String token,String userId,MultipartBody.Part params){
        // Identical to upShopFile except for the service method called.
        return  mRetrofitService.upFile(version,token, userId, params);
    }
    public Observable<Collect> getLoveList(String version, String token, String userId, String timeStamp, String sign, int o0, int pageSize){
        // o0 and pageSize are the two trailing ints, typed as Collect.
        return  mRetrofitService.getLoveList(version, token, userId, timeStamp, sign,o0,pageSize);
    }
    public Observable<ScenicDetail> getScenicDetail(String version, String token, String userId, String timeStamp){
        // Identifiers plus timeStamp, typed as ScenicDetail.
        return  mRetrofitService.getScenicDetail(version, token, userId, timeStamp);
    }

    public Observable<WoDeDianPin> getWoDeDianPinList(String version, String token, String userId, int page, int pageSize){
        // page and pageSize ints with no timestamp.
        return  mRetrofitService.getWoDeDianPinList(version, token, userId, page,pageSize);
    }
    public Observable<ShopCenter> getShopCenter(String version, String token, String userId, String timeStamp){
        // Same four-string shape as getScenicDetail, typed as ShopCenter.
        return  mRetrofitService.getShopCenter(version, token, userId, timeStamp);
    }

    public Observable<ContentFilter> getFilterList(String mVersion,String mToken,String mUserId,String timeStamp,String destintion,String hotelCat,
                                                   String vesuvio,String hotelPrice,String travelRoute,String routePrice,String travelAt,String travelAtDays,String travelScene,String scenicKind,String travelDay,String routeCat){
        // Sixteen strings after which nothing is typed differently, so every filter value is bound
        // only by its position in this list.
        return  mRetrofitService.getFilterList(mVersion, mToken, mUserId, timeStamp, destintion,hotelCat,vesuvio,hotelPrice,travelRoute,routePrice,travelAt,
                travelAtDays,travelScene,scenicKind,travelDay,routeCat);
    }

    /**
     * 核销
     */
    public Observable<CommonResult> doCouponHeXiao(String mVersion,String mToken,String mUserId,String orderason,String timeScope,String vlovation){
        // Six strings; this hands over the values only and keeps no record of what was processed.
        return  mRetrofitService.doCouponHeXiao(mVersion, mToken, mUserId, orderason,timeScope,vlovation);
    }

    public Observable<HeXiaoJiLu> getHeXiaoList(String mVersion,String mToken,String mUserId,String timeScope,String vlovation){
        // Same as doCouponHeXiao without orderason, typed as HeXiaoJiLu.
        return  mRetrofitService.getHeXiaoList(mVersion, mToken, mUserId, timeScope,vlovation);
    }

    public Observable<GoodsList> getContentList(Map<String,String> params){
        // Map-based, yet typed as the same GoodsList as the positional getGoodsList below.
        return  mRetrofitService.getContentList(params);
    }
    public Observable<QvkanKan> getQvKanKan(String mVersion, String mToken, String mUserId, String orderason, String timeScope, String vlovation, String s1,
                                            String catagory, String s2, int cookie, int s3){
        // The int arguments cookie and s3 come last, after catagory and s2.
        return  mRetrofitService.getQvKanKan(mVersion, mToken, mUserId, orderason, timeScope,vlovation,s1,catagory,s2,cookie,s3);
    }

    public Observable<GoodsList> getGoodsList(String mVersion, String mToken, String mUserId, String timestamp,
                                              String goodsName, String brand, String catagry, String goodsId, String price, String max_score, String min_score, String s1, String sort, String asc, int limit, int start){

        // Sixteen arguments ending with the ints limit and start, in that order. The strings
        // before them, including max_score before min_score, must keep their positions.
        return  mRetrofitService.getGoodsList(mVersion, mToken, mUserId, timestamp, goodsName, brand, catagry, goodsId, price, max_score,
                min_score,s1,sort,asc,limit,start);
    }

    public Observable<ClassList> getClassList(String mVersion,String mToken, String mUserId, String timestamp,String category_id){
        // category_id is the last of five strings.
        return  mRetrofitService.getClassList(mVersion, mToken, mUserId, timestamp,category_id);
    }
    public Observable<HomeData> getHomeData(String mVersion,String mToken,String mUserId,String timestamp,String  id,String fwmodel){
        // id and fwmodel follow the timestamp.
        return  mRetrofitService.getHomeData(mVersion, mToken, mUserId, timestamp,id,fwmodel);
    }
    public Observable<CodeGoodsList> getCodeGoodsList(String mVersion,String mToken,String mUserId,String codeId){
        // Same CodeGoodsList type as getCanyuGoodsList but with no timestamp.
        return  mRetrofitService.getCodeGoodsList(mVersion, mToken, mUserId, codeId);
    }

    public Observable<CodeGoodsList> getCanyuGoodsList(String mVersion,String mToken,String mUserId,String timestamp,String s1,String codeId){
        // Adds timestamp and s1 ahead of codeId, compared with getCodeGoodsList.
        return  mRetrofitService.getCanyuGoodsList(mVersion, mToken, mUserId, timestamp,s1,codeId);
    }
    public Observable<MyProfit> getMyProfit(String mVersion,String mToken,String mUserId,String timestamp,String bangding,String agencyType,int s0,int my_budget){
        // s0 and my_budget are ints at the end. This call shares the MyProfit type with
        // getTeamProfit.
        return  mRetrofitService.getMyProfit(mVersion, mToken, mUserId, timestamp,bangding,agencyType,s0,my_budget);
    }

    public Observable<MyProfit> getTeamProfit(String mVersion,String mToken,String mUserId,int translate,String timestamp,String code,String parent,
                                              int agencyType,int index ){
        // translate is an int placed before timestamp, and agencyType is an int here, while it is
        // a String in getMyProfit.
        return  mRetrofitService.getTeamProfit(mVersion, mToken, mUserId, translate, timestamp,code,parent,agencyType,index);
    }
    public Observable<CommonResult> doDeposit(String mVersion,String mToken,String mUserId,String withdrawType ){
        // Sends only withdrawType beyond the identifiers; no amount parameter exists in this
        // wrapper.
        return  mRetrofitService.doDeposit(mVersion, mToken, mUserId, withdrawType);
    }
    public Observable<CommonResult> doSetAccount(String mVersion,String mToken,String mUserId,String timestamp,String accountType,String accountName ){
        // accountType precedes accountName; both are strings and easy to swap unnoticed.
        return  mRetrofitService.doSetAccount(mVersion, mToken, mUserId,timestamp, accountType,accountName);
    }

    public Observable<MyTeam> getMyTeam(String mVersion,String mToken,String mUserId){
        // Only identifiers are sent, typed as MyTeam.
        return  mRetrofitService.getMyTeam(mVersion, mToken, mUserId );
    }
    public Observable<GoodsEvaluateList> getGoodsEvaluateList(String version, String token, String userId, int page, int pageSize, String type, String timeStamp){
        // page and pageSize ints come before type and timeStamp.
        return  mRetrofitService.getGoodsEvaluateList(version, token, userId, page, pageSize,type,timeStamp);
    }
    public Observable<CommonResult> commitEvaluate(String paytype, String userId, String siteId, int categoryId, int m, String musicType,
                                                   int categoryId1, String timstamp, String orderId1){
        // There is no token parameter; paytype is forwarded first. categoryId, m and categoryId1
        // are ints.
        return  mRetrofitService.commitEvaluate(paytype, userId, siteId, categoryId, m,musicType,categoryId1,timstamp,orderId1);
    }
    public Observable<FindFenlei> getFindFenlei(String token, int m){
        // Takes only token and the int m.
        return  mRetrofitService.getFindFenlei(token,m);
    }
    public Observable<TicketList> getTicketsList(Map<String,String> params){
        // Map-based, typed as TicketList.
        return  mRetrofitService.getTicketsList(params);
    }
    public Observable<TicketHome> getTicketsHome(String token, String userId, String timstamp, String categoryId, String index, String keyword){
        // Six strings, with index passed as a String rather than an int.
        return  mRetrofitService.getTicketsHome(token,userId,timstamp,categoryId,index,keyword);
    }
    public Observable<CityChange> getCityList(String token, String userId, String timstamp, String limit){
        // limit is a String here, not an int.
        return  mRetrofitService.getCityList(token,userId,timstamp,limit);
    }
    public Observable<TicketDetail> getTicketDetail(String token, String userId, String timstamp, int limit, String has_reduce, String reduce){
        // limit is an int here, unlike getCityList; has_reduce and reduce are strings.
        return  mRetrofitService.getTicketDetail(token,userId,timstamp,limit,has_reduce,reduce);
    }
    public Observable<HaoHai> getHaohaiList(String token, String userId, String timstamp, String airline_company, String agent, int index, int limit){
        // index and limit are ints at the end.
        return  mRetrofitService.getHaohaiList(token,userId,timstamp,airline_company,agent,index,limit);
    }

    public Observable<HaoHaiTitle> getHaoHaiTitle(String token, String userId, String timstamp){
        // Token, user id and timestamp only.
        return  mRetrofitService.getHaoHaiTitle(token,userId,timstamp);
    }
    public Observable<CommonResult> updateShopCarNum(String token, String userId, String timstamp, String cart_id, int goods_number){
        // goods_number is an int; cart_id stays a String.
        return  mRetrofitService.updateShopCarNum(token,userId,timstamp,cart_id,goods_number);
    }

    public Observable<DaoLanDetail> getDaoLanDetail(String token, String userId, String timstamp, String routecity, String indexCity, String back){
        // Same six-string signature as getDestination; the two differ only in target and result
        // type.
        return  mRetrofitService.getDaoLanDetail(token,userId,timstamp,routecity,indexCity,back);
    }

    public Observable<Destination> getDestination(String token, String userId, String timstamp, String routecity, String indexCity, String back){
        // Identical arguments to getDaoLanDetail, typed as Destination.
        return  mRetrofitService.getDestination(token,userId,timstamp,routecity,indexCity,back);
    }
    public Observable<YouHomeData> getYouHomeData(String token, String userId, String timstamp, String back){
        // Four strings, typed as YouHomeData.
        return  mRetrofitService.getYouHomeData(token,userId,timstamp,back);
    }

    public Observable<HomeList> getYouHomeDataList(String token, String userId, String timstamp, String routecity, String indexCity, String back, String jindu, String other){
        // Eight strings, where jindu and other come after the fields shared with getDestination.
        return  mRetrofitService.getYouHomeDataList(token,userId,timstamp,routecity,indexCity,back,jindu,other);
    }
    public Observable<AttractionHome> getAttractionHomeData(String token, String userId, String timstamp, String back){
        // Same four-string shape as getYouHomeData and getVideoHomeData.
        return  mRetrofitService.getAttractionHomeData(token,userId,timstamp,back);
    }
    /**
     * 视频首页
     */
    public Observable<VideoHome> getVideoHomeData(String token, String userId, String timstamp, String back){
        // Shares its signature with getAttractionHomeData, typed as VideoHome.
        return  mRetrofitService.getVideoHomeData(token,userId,timstamp,back);
    }
    /**
     * 视频详情
     */
    public Observable<VideoDetail> getVideoDetail(String token, String userId, String timstamp, String type){
        // type is the only argument after the timestamp.
        return  mRetrofitService.getVideoDetail(token,userId,timstamp,type);
    }
    /**
     * 视频列表
     */
    public Observable<VideoList> getVideoList(String token, String userId, String timstamp, String routecity, String indexCity, String back, String title, String other, String other1, int b){
        // The single int b comes last, after nine strings.
        return  mRetrofitService.getVideoList(token,userId,timstamp,routecity,indexCity,back,title,other,other1,b);
    }
    /**
     * 统计
     */
    public Observable<CommonResult> getAppTongji(String token, String userId, String timstamp, String source, String clientID, String type, String gps, String latlon){
        // Eight strings, with gps and latlon sent as two separate values.
        return  mRetrofitService.getAppTongji(token,userId,timstamp,source,clientID,type,gps,latlon);
    }
    /**
     * 点赞
     */
    public Observable<CommonResult> doSupport(String token, int id, String type){
        // Same signature as doContentSupport; choosing the wrong one compiles without error.
        return  mRetrofitService.doSupport(token,id,type);
    }

    public Observable<CommonResult> doContentSupport(String token, int id, String type){
        // Identical arguments to doSupport, sent to a different service method.
        return  mRetrofitService.doContentSupport(token,id,type);
    }

    /**
     * 酒店 房间列表
     */
    public Observable<RoomList> getRoomList(String token, int id, int b){
        // Both id and b are ints.
        return  mRetrofitService.getRoomList(token,id,b);
    }


    /**
     * 路线数据
     */
    public Observable<RouteData> getRouteData(String token, int id){
        // Only the token and an int id are forwarded.
        return  mRetrofitService.getRouteData(token,id);
    }
    /**
     * 旅行首页
     */
    public Observable<TravelHome> getTravelHome(String token, String userId, String timstamp, String source, String clientID, String type){
        // Same leading six strings as getAppTongji, typed as TravelHome.
        return  mRetrofitService.getTravelHome(token,userId,timstamp,source,clientID,type);
    }

    /**
     * 路线筛选
     */
    public Observable<RouteShaixuan> getRouteSearch(String token, String userId, String timstamp,String s){
        // The single string s follows the timestamp.
        return  mRetrofitService.getRouteSearch(token,userId,timstamp,s);
    }
}
