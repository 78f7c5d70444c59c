/*
 * Declares the HTTP endpoints of the app's JSON backend as Retrofit methods that each return an
 * RxJava `Observable` of a bean type. The endpoints cover login, member data, addresses,
 * passengers, after-sales, coupons, points, referral earnings, orders, the cart, payment, reviews,
 * content lists and home pages. Each method fixes the handler and its `action` in the path's query
 * string, and its annotated parameters add the remaining query, form, multipart or raw-body
 * values. Most methods take `companyid`, and many also take `code` and `timestamp`, which the
 * caller must compute and pass on every call.
 */
package com.sollenia.youjiujiang.retrofit;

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
import com.sollenia.youjiujiang.beans.CodeInfo;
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

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RetrofitService {

    /**
     *      App_获取幻灯片
     */
    @GET("/api/json/app/app.ashx?action=slide")
    Observable<AppLunbo> getAppSlide(@Query("companyid") String companyid,
                                     @Query("city") String city,
                                     @Query("classid") String classid);

    /**
     *      App_配置
     *
     */
    @GET("/plus/qkk/config/v3.0/config.ashx?action=app")
    Observable<AppConfig> getAppConfig(@Query("companyid") String companyid,
                                       @Query("city") String city);

    /**
     *      App_统计
     *
     */
    @FormUrlEncoded
    @POST("/api/json/app/app.ashx?action=tongji")
    Observable<CommonResult> getAppTongji(@Query("companyid") String companyid,
                                          @Query("code") String code,
                                          @Query("timestamp") String timestamp,
                                          @Field("appname") String appname,
                                          @Field("appos") String appos,
                                          @Field("appkey") String appkey,
                                          @Field("appipaddress") String appipaddress,
                                          @Field("city") String city);

    /**
     *      公共_获取验证码
     *
     */
    @GET("/api/json/config/config.ashx?action=txyzm")
    Observable<CommonResult> getPicCode(@Query("companyid") String companyid,
                                        @Query("code") String code,
                                        @Query("timestamp") String timestamp);

    /**
     *      登录_获取短信验证码
     *
     */
    @FormUrlEncoded
    @POST("/api/json/member/member.ashx?action=checkmobilephonelogin&chktype=100")
    Observable<CommonResult> getLoginCode(@Query("companyid") String companyid,
                                          @Query("code") String code,
                                          @Query("timestamp") String timestamp,
                                          @FieldMap Map<String, String> map);

    /**
     *      登录_手机号登录
     *
     */
    @FormUrlEncoded
    @POST("/api/json/member/member.ashx?action=checkmobilephonelogin&chktype=101")
    Observable<User> doLogin(@Query("companyid") String companyid,
                             @Query("code") String code,
                             @Query("timestamp") String timestamp,
                             @FieldMap Map<String, String> map);

    /**
     *     第三方登录
     *
     */
    @GET("/api/json/member/member.ashx?action=otherlogin")
    Observable<User> doThirdLogin(@Query("companyid") String companyid,
                                  @Query("code") String code,
                                  @Query("timestamp") String timestamp,
                                  @Query("type") String type,
                                  @Query("openid") String openid,
                                  @Query("unionid") String unionid,
                                  @Query("nickname") String nickname,
                                  @Query("sex") String sex,
                                  @Query("headimgurl") String headimgurl,
                                  @Query("appos") String appos,
                                  @Query("appkey") String appkey);

    /**
     *     自动登录
     *
     */
    @GET("/api/json/member/member.ashx?action=tokenlogin")
    Observable<User> doAutoLogin(@Query("companyid") String companyid,
                                 @Query("code") String code,
                                 @Query("timestamp") String timestamp,
                                 @Query("memberid") String memberid);

    /**
     *      退出登录
     *
     */
    @GET("/api/json/member/member.ashx?action=logout")
    Observable<CommonResult> doLoginOut(@Query("companyid") String companyid);


    /*******************************************************用户相关接口********************************************************/

    /**
     *      是否签到
     */

    @GET("/api/json/member/member.ashx?action=signin")
    Observable<SignIn> doSignIn(@Query("companyid") String companyid,
                                @Query("code") String code,
                                @Query("timestamp") String timestamp);

    /**
     *      修改登录密码
     *
     */

    @FormUrlEncoded
    @POST("/api/json/member/safe.ashx?action=editpass")
    Observable<CommonResult> modifyPwd(@Query("companyid") String companyid,
                                       @Query("code") String code,
                                       @Query("timestamp") String timestamp,
                                       @Field("oldpass") String oldpass,
                                       @Field("newpass") String newpass,
                                       @Field("confirmpass") String confirmpass);

    /**
     *     修改个人信息
     *
     */
    @FormUrlEncoded
    @POST("/api/json/member/member.ashx?action=editinfo")
    Observable<CommonResult> modifyUserInfo(@Query("companyid") String companyid,
                                            @Query("code") String code,
                                            @Query("timestamp") String timestamp,
                                            @FieldMap Map<String, String> map);
    /**
     *     上传图片
     *
     */

    @POST("/api/json/upload/upload.ashx?action=images")
    Observable<CommonResult> upLoadYingyezhizhao(@Query("companyid") String companyid,
                                                 @Query("code") String code,
                                                 @Query("timestamp") String timestamp,
                                                 @Body RequestBody face);
    /**
     *     上传商家图片
     *
     */

    @Multipart
    @POST("/api/json/upload/upload.ashx?action=storeimages")
    Observable<UpFile> upShopFile(@Query("companyid") String companyid,
                                  @Query("code") String code,
                                  @Query("timestamp") String timestamp,
                                  @Part MultipartBody.Part part);

    /**
     *      上传头像
     *
     */

    @Multipart
    @POST("/api/json/upload/upload.ashx?action=memberimages")
    Observable<UpFile> upFile(@Query("companyid") String companyid,
                              @Query("code") String code,
                              @Query("timestamp") String timestamp,
                              @Part MultipartBody.Part part);

    /**
     *      上传头像
     *
     */

    @FormUrlEncoded
    @POST("/api/json/member/member.ashx?action=memberface")
    Observable<CommonResult> upLoadHeadImg(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Field("face") String face);

    /**
     *      用户信息
     */

    @GET("/plus/qkk/member/v3.0/member.ashx?action=home")
    Observable<UserInfo> getuserInfo(@Query("companyid") String companyid,
                                     @Query("code") String code,
                                     @Query("timestamp") String timestamp,
                                     @Query("city") String city);

    /**
     *      消息列表
     */

    @GET("/api/json/member/member.ashx?action=smslist")
    Observable<Message> getSmsList(@Query("companyid") String companyid,
                                   @Query("code") String code,
                                   @Query("timestamp") String timestamp,
                                   @Query("status") String status,
                                   @Query("pagesize") int pagesize,
                                   @Query("pageindex") int index);

    /**
     *      消息详情
     */

    @GET("/api/json/member/member.ashx?action=smscontent")
    Observable<MessageDetail> getSmsContent(@Query("companyid") String companyid,
                                            @Query("code") String code,
                                            @Query("timestamp") String timestamp,
                                            @Query("smsid") int smsid);

    /**
     *      消息删除
     */

    @GET("/api/json/member/member.ashx?action=smsdelete")
    Observable<CommonResult> doSmsDelete(@Query("companyid") String companyid,
                                         @Query("code") String code,
                                         @Query("timestamp") String timestamp,
                                         @Query("smsid") int smsid);

    /**
     *      地址列表
     */

    @GET("/api/json/member/member.ashx?action=address")
    Observable<Address> getAddress(@Query("companyid") String companyid,
                                   @Query("code") String code,
                                   @Query("timestamp") String timestamp,
                                   @Query("pagesize") String pagesize,
                                   @Query("pageindex") int pageindex,
                                   @Query("main") int main,
                                   @Query("addressid") String addressid);


    /**
     *      删除地址
     */

    @GET("/api/json/member/member.ashx?action=deleteaddress")
    Observable<CommonResult> deleteAddress(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("addressid") String addressid);

    /**
     *      设置默认地址
     */

    @GET("/api/json/member/member.ashx?action=setdefaultaddress")
    Observable<CommonResult> setDefaultAddress(@Query("companyid") String companyid,
                                                @Query("code") String code,
                                                @Query("timestamp") String timestamp,
                                                @Query("addressid") String addressid);

    /**
     *      修改地址
     */

    @FormUrlEncoded
    @POST("/api/json/member/member.ashx?action=editaddress")
    Observable<CommonResult> editAddress(@Query("companyid") String companyid,
                                               @Query("code") String code,
                                               @Query("timestamp") String timestamp,
                                               @Field("addressid") int addressid,
                                               @Field("addressName") String addressName,
                                               @Field("addressPhone") String addressPhone,
                                               @Field("addressProvince") String addressProvince,
                                               @Field("addressCity") String addressCity,
                                               @Field("addressArea") String addressArea,
                                               @Field("addressXX") String addressXX,
                                               @Field("addressZipcode") String addressZipcode,
                                               @Field("addressDefault") int addressDefault);

    /**
     *      常用乘机人列表
     */

    @GET("/api/json/member/member.ashx?action=passengerlist")
    Observable<TravelUser> getCommonTravel(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("main") int main,
                                           @Query("passengerid") String passengerid);

    /**
     *      删除乘机人
     */

    @GET("/api/json/member/member.ashx?action=deletepassenger")
    Observable<CommonResult> deleteCommonTravel(@Query("companyid") String companyid,
                                                @Query("code") String code,
                                                @Query("timestamp") String timestamp,
                                                @Query("PassengerId") String passengerid);
    /**
     *      编辑乘机人
     *   PassengerId  乘机人编号
     * PassengerName  乘机人姓名
     *  PassengerSex  乘机人性别（男、女）
     * PassengerCertType  乘机人证件类型（身份证、护照等）
     * PassengerCertNo    乘机人证件编号
     * PassengerDefault
     */

    @FormUrlEncoded
    @POST("/api/json/member/member.ashx?action=setpassenger")
    Observable<CommonResult> editCommonTravel(@Query("companyid") String companyid,
                                                     @Query("code") String code,
                                                     @Query("timestamp") String timestamp,
                                                     @Field("PassengerId") int PassengerId,
                                                     @Field("PassengerName") String PassengerName,
                                                     @Field("PassengerSex") String PassengerSex,
                                                     @Field("PassengerBirthday") String PassengerBirthday,
                                                     @Field("PassengerPhone") String PassengerPhone,
                                                     @Field("PassengerCertType") String PassengerCertType,
                                                     @Field("PassengerCertNo") String PassengerCertNo,
                                                     @Field("PassengerDefault") int PassengerDefault);

    /**
     *      售后列表
     */

    @GET("/api/json/member/aftersale.ashx?action=list")
    Observable<AfterSale> getAfterSaleList(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("pagesize") int pagesize,
                                           @Query("pageindex") int pageindex,
                                           @Query("status") int status,
                                           @Query("repairsid") String repairsid,
                                           @Query("startdate") String startdate,
                                           @Query("overdate") String overdate,
                                           @Query("from") String from);

    /**
     *      售后详情检索订单地址
     */

    @GET("/api/json/member/aftersale.ashx?action=orderaddress")
    Observable<AddressOrderId> getAddressOrderId(@Query("companyid") String companyid,
                                                 @Query("code") String code,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("ordersid") String ordersid);

    /**
     *      售后详情
     */

    @GET("/api/json/member/aftersale.ashx?action=info")
    Observable<ShouHouDetail> getShouHouDetail(@Query("companyid") String companyid,
                                               @Query("code") String code,
                                               @Query("timestamp") String timestamp,
                                               @Query("cartid") String cartid,
                                               @Query("commodityid") String commodityid,
                                               @Query("from") String from);

    /**
     *      我的优惠券数量
     */

    @GET("/api/json/member/vouchers.ashx?action=couponcount")
    Observable<MyCouponCount> getMyCouponCount(@Query("companyid") String companyid,
                                               @Query("code") String code,
                                               @Query("timestamp") String timestamp,
                                               @Query("city") String city,
                                               @Query("snid") String snid,
                                               @Query("storeid") String storeid,
                                               @Query("cartid") String cartid,
                                               @Query("conid") String conid,
                                               @Query("money") String money,
                                               @Query("fresh") String fresh,
                                               @Query("status") String status,
                                               @Query("type") String type);

    /**
     *      我的优惠券列表
     */

    @GET("/api/json/member/vouchers.ashx?action=couponlist")
    Observable<MyCouponList> getMyCouponList(@Query("companyid") String companyid,
                                             @Query("code") String code,
                                             @Query("timestamp") String timestamp,
                                             @Query("city") String city,
                                             @Query("snid") String snid,
                                             @Query("storeid") String storeid,
                                             @Query("cartid") String cartid,
                                             @Query("conid") String conid,
                                             @Query("money") String money,
                                             @Query("fresh") String fresh,
                                             @Query("status") String status,
                                             @Query("type") String type,
                                             @Query("pagesize") int pagesize,
                                             @Query("pageindex") int pageindex,
                                             @Query("from") String from);

    /**
     *      积分明细
     */

    @GET("/api/json/member/member.ashx?action=integration")
    Observable<IntegrationList> getIntegrationList(@Query("companyid") String companyid,
                                                 @Query("code") String code,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("pagesize") int pagesize,
                                                 @Query("pageindex") int pageindex,
                                                 @Query("startdate") String startdate,
                                                 @Query("overdate") String overdate);

    /**
     *      文章设置
     */

    @GET("/plus/qkk/member/v3.0/member.ashx?action=articleset")
    Observable<ArticleSet> getArticleSet(@Query("companyid") String companyid,
                                         @Query("code") String code,
                                         @Query("timestamp") String timestamp);

    /**
     *      提交售后
     *      repairstype         售后方式 0退货退款 1换货 2维修
     *      repairsnumber       售后数量
     *      repairscontent      售后描述
     *      repairsimages       售后图片
     *      repairsname         售后联系人
     *      repairsphone        售后联系人电话
     */

    @FormUrlEncoded
    @POST("/api/json/member/aftersale.ashx?action=addaftersale")
    Observable<CommonResult> commitShouHou(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Field("cartid") int cartid,
                                           @Field("commodityid") int commodityid,
                                           @Field("ordersid") String ordersid,
                                           @Field("repairstype") int repairstype,
                                           @Field("repairsnumber") int repairsnumber,
                                           @Field("repairscontent") String repairscontent,
                                           @Field("repairsimages") String repairsimages,
                                           @Field("repairsname") String repairsname,
                                           @Field("repairsphone") String repairsphone,
                                           @Field("Receiptaddress") String Receiptaddress,
                                           @Field("orderhxsn") String orderhxsn);


    /**
     *     找关键字
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=searchlabel")
    Observable<SearchLable> getSearchLable(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("tagid") String tagid);

    /**
     *     提现申请
     *
     */
    @FormUrlEncoded
    @POST("/api/json/bonus/bonus.ashx?action=cash")
    Observable<CommonResult> doDeposit(@Query("companyid") String companyid,
                                       @Query("code") String code,
                                       @Query("timestamp") String timestamp,
                                       @Field("paymenttype") String paymenttype);
    /**
     *     设置收款账号
     *
     */
    @FormUrlEncoded
    @POST("/api/json/bonus/bonus.ashx?action=bindingpayment")
    Observable<CommonResult> doSetAccount(@Query("companyid") String companyid,
                                          @Query("code") String code,
                                          @Query("timestamp") String timestamp,
                                          @Field("paymenttype") String paymenttype,
                                          @Field("paymentaccount") String accountNum,
                                          @Field("paymentname") String name);
    /**
     *     修改支付密码
     *
     */
    @FormUrlEncoded
    @POST("/api/json/member/safe.ashx?action=paymentpass")
    Observable<CommonResult> doResetSafePwd(@Query("companyid") String companyid,
                                            @Query("code") String code,
                                            @Query("timestamp") String timestamp,
                                            @Field("oldpass") String oldpass,
                                            @Field("newpass") String newpass,
                                            @Field("confirmpass") String confirmpass);


    /**
     *     收益明细
     *
     */
    @GET("/api/json/bonus/bonus.ashx?action=myprofit")
    Observable<MyProfit> getMyProfit(@Query("companyid") String companyid,
                                     @Query("code") String code,
                                     @Query("timestamp") String timestamp,
                                     @Query("datetype") String datetype,
                                     @Query("starttime") String starttime,
                                     @Query("endtime") String endtime,
                                     @Query("pagesize") int pagesize,
                                     @Query("pageindex") int pageindex);


    /**
     *     申请分销资格
     *
     */
    @FormUrlEncoded
    @POST("/api/json/bonus/bonus.ashx?action=add")
    Observable<CommonResult> addSalesQua(@Query("companyid") String companyid,
                                         @Query("code") String code,
                                         @Query("timestamp") String timestamp,
                                         @Field("telphone") String phone,
                                         @Field("checkcode") String code1,
                                         @Field("paymenttype") String type,
                                         @Field("paymentaccount") String account,
                                         @Field("paymentname") String name,
                                         @Field("invitationcode") String code2);

    /**
     *     分销_获取手机验证码
     *
     */
    @FormUrlEncoded
    @POST("/api/json/bonus/bonus.ashx?action=checkmobile")
    Observable<CommonResult> getBonusPhoneCode(@Query("companyid") String companyid,
                                               @Query("code") String code,
                                               @Query("timestamp") String timestamp,
                                               @Field("chkdata1") String chkdata1,
                                               @Field("chkdata2") String chkdata2);


    /**
     *     微名片分享领取积分
     *
     */
    @GET("/api/json/bonus/bonus.ashx?action=sharekey")
    Observable<CommonResult> getSharekey(@Query("companyid") String companyid,
                                         @Query("code") String code,
                                         @Query("timestamp") String timestamp,
                                         @Query("id") String id);


    /**
     *     我的分销
     *
     */
    @GET("/api/json/bonus/bonus.ashx?action=myteam")
    Observable<MyTeam> getMyTeam(@Query("companyid") String companyid,
                                 @Query("code") String code,
                                 @Query("timestamp") String timestamp);


    /**
     *     团队收益
     *
     */
    @GET("/api/json/bonus/bonus.ashx?action=teamprofit")
    Observable<MyProfit> getTeamProfit(@Query("companyid") String companyid,
                                       @Query("code") String code,
                                       @Query("timestamp") String timestamp,
                                       @Query("level") int level,
                                       @Query("datetype") String datetype,
                                       @Query("starttime") String starttime,
                                       @Query("endtime") String endtime,
                                       @Query("pagesize") int pagesize,
                                       @Query("pageindex") int pageindex);


    /**
     *    商家优惠券列表
     *
     */
    @GET("/api/json/vouchers/vouchers.ashx?action=coupon")
    Observable<CouponList> getShopCouponList(@Query("companyid") String companyid,
                                             @Query("city") String city,
                                             @Query("storeid") String storeid,
                                             @Query("type") String type,
                                             @Query("pagesize") int pagesize,
                                             @Query("pageindex") int pageindex,
                                             @Query("from") String from);
    /**
     *    领取优惠券
     *
     */
    @GET("/api/json/vouchers/vouchers.ashx?action=couponobtain")
    Observable<CommonResult> obtainCoupon(@Query("companyid") String companyid,
                                          @Query("code") String code,
                                          @Query("timestamp") String timestamp,
                                          @Query("aid") int aid);


     /**
     *     积分兑换
     *
     */
    @GET("/api/json/shop/shop.ashx?action=jfshopdata")
    Observable<IntegerCanshu> getIntegerCanshu(@Query("companyid") String companyid,
                                               @Query("id") String id);


    /**
     *     提交兑换订单
     *
     */
    @FormUrlEncoded
    @POST("/api/json/shop/shop.ashx?action=integralexchangesubmit")
    Observable<CommonResult> doCommitIntegralOrder(@Query("companyid") String companyid,
                                                   @Query("code") String code,
                                                   @Query("timestamp") String timestamp,
                                                   @Field("cartid") String cartid,
                                                   @Field("addressid") int addressid,
                                                   @Field("remark") String remark,
                                                   @Field("from") String from);

    /**
     *     提交兑换信息
     *
     */
    @FormUrlEncoded
    @POST("/api/json/shop/shop.ashx?action=integralexchange")
    Observable<CloaseAccount> doCloaseIntegralAccount(@Query("companyid") String companyid,
                                                      @Query("code") String code,
                                                      @Query("timestamp") String timestamp,
                                                      @Field("cartid") String cartid,
                                                      @Field("from") String from);

    /**
     *     我的投稿
     *
     */
    @GET("/api/json/member/member.ashx?action=contribute")
    Observable<MyArticle> getMyArticleList(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("channelid") String channelid,
                                           @Query("pagesize") int pagesize,
                                           @Query("pageindex") int pageindex,
                                           @Query("from") String from);

    /**
     *   提交文章
     *
     */
    @FormUrlEncoded
    @POST("/plus/qkk/member/v3.0/member.ashx?action=addarticle")
    Observable<CommonResult> doAddArticle(@Query("companyid") String companyid,
                                          @Query("code") String code,
                                          @Query("timestamp") String timestamp,
                                          @Field("channelid") String channelid,
                                          @Field("classid") String classid,
                                          @Field("title") String title,
                                          @Field("imagesAll") String imagesAll,
                                          @Field("author") String author,
                                          @Field("storeid") String storeid,
                                          @Field("content") String content);

    /**
     *   已参与的分享商品列表
     *
     */
    @GET("/api/json/bonus/bonus.ashx?action=bonusshoplist")
    Observable<CodeGoodsList> getCanyuGoodsList(@Query("companyid") String companyid,
                                                @Query("code") String code,
                                                @Query("timestamp") String timestamp,
                                                @Query("pagesize") String pagesize,
                                                @Query("pageindex") String pageindex,
                                                @Query("from") String from);

    /**
     *     微信支付
     *
     */
    @GET("/api/json/shop/shop.ashx?action=weixinapppay")
    Observable<WechatPay> wechatPay(@Query("companyid") String companyid,
                                    @Query("code") String code,
                                    @Query("timestamp") String timestamp,
                                    @Query("ordernumber") String ordernumber,
                                    @Query("ip") String ip);
    /**
     *     阿里支付
     *
     */
    @GET("/api/json/shop/shop.ashx?action=ailpayapppay")
    Observable<Alipay> doAlipay(@Query("companyid") String companyid,
                                @Query("code") String code,
                                @Query("timestamp") String timestamp,
                                @Query("ordernumber") String ordernumber);


    /**
     *      二维码
     */
    @GET("/api/json/bonus/bonus.ashx?action=bonus")
    Observable<CodeInfo> getCodeInfo(@Query("companyid") String companyid,
                                     @Query("code") String code,
                                     @Query("timestamp") String timestamp);

    /**
     *      分享总列表
     */
    @GET("/api/json/bonus/bonus.ashx?action=shoplist")
    Observable<CodeGoodsList> getCodeGoodsList(@Query("companyid") String companyid,
                                               @Query("pagesize") String pagesize,
                                               @Query("pageindex") String pageindex,
                                               @Query("from") String from);


    /**
     *   商品收藏
     *
     */
    @GET("/api/json/content/content.ashx?action=collection")
    Observable<CommonResult> setCollect(@Query("companyid") String companyid,
                                        @Query("id") int id);


    /**
     *   判断商品是否收藏
     *
     */
    @GET("/api/json/content/content.ashx?action=checkcollection")
    Observable<CommonResult> ifCollect(@Query("companyid") String companyid,
                                       @Query("id") int id);

    /**
     *   商家收藏
     *
     */
    @GET("/api/json/store/store.ashx?action=collection")
    Observable<CommonResult> setStoreCollect(@Query("companyid") String companyid,
                                             @Query("storeid") int storeid);



    /**
     *      获取要绑定的手机号验证码
     */
    @FormUrlEncoded
    @POST("/api/json/member/safe.ashx?action=editmobileoremail&chkType=102")
    Observable<CommonResult> bindPhoneSendCode(@Query("companyid") String companyid,
                                     @Query("code") String code,
                                     @Query("timestamp") String timestamp,
                                     @Field("chkData1") String chkdata1,
                                     @Field("chkData2") String chkdata2);

    /**
     *      绑定手机号
     */
    @FormUrlEncoded
    @POST("/api/json/member/safe.ashx?action=editmobileoremail&chkType=106")
    Observable<CommonResult> bindPhone(@Query("companyid") String companyid,
                                                   @Query("code") String code,
                                                   @Query("timestamp") String timestamp,
                                                   @Field("chkData1") String chkdata1,
                                                   @Field("chkData2") String chkdata2,
                                                   @Field("chkData3") String chkdata3);


    /**
     *   提交商家评论
     *
     */
    @FormUrlEncoded
    @POST("/api/json/member/store.ashx?action=savestorecomment")
    Observable<CommonResult> commitShopEvaluate(@Query("companyid") String companyid,
                                                @Query("code") String code,
                                                @Query("timestamp") String timestamp,
                                                @Field("commodityid") int commodityid,
                                                @Field("commentcontent") String commentcontent,
                                                @Field("commentlevel") int commentlevel,
                                                @Field("commentimages") String commentimages,
                                                @Field("activityid") String activityid);

    /**
     *   提交评论
     *
     */
    @FormUrlEncoded
    @POST("/api/json/member/order.ashx?action=saveordergoodcomment")
    Observable<CommonResult> commitEvaluate(@Query("companyid") String companyid,
                                            @Query("code") String code,
                                            @Query("timestamp") String timestamp,
                                            @Field("cartid") int cartid,
                                            @Field("commodityid") int commodityid,
                                            @Field("commentcontent") String commentcontent,
                                            @Field("commentlevel") int commentlevel,
                                            @Field("commentlabel") String commentlabel,
                                            @Field("commentimages") String commentimages);

    /**
     *   商品评价详情
     *
     */
    @GET("/api/json/member/order.ashx?action=ordergoodcomment")
    Observable<GoodsEvaluateDetail> getGoodsEvaluateDetail(@Query("companyid") String companyid,
                                                           @Query("code") String code,
                                                           @Query("timestamp") String timestamp,
                                                           @Query("cartid") String cartid,
                                                           @Query("from") String from);

    /**
     *   商品评价列表
     *
     */
    @GET("/api/json/member/order.ashx?action=ordergoodslist")
    Observable<GoodsEvaluateList> getGoodsEvaluateList(@Query("companyid") String companyid,
                                                       @Query("code") String code,
                                                       @Query("timestamp") String timestamp,
                                                       @Query("pagesize") int pagesize,
                                                       @Query("pageindex") int pageindex,
                                                       @Query("status") String status,
                                                       @Query("from") String from);

    /**
     *   订单确认收货
     *
     */
    @GET("/api/json/member/order.ashx?action=ordershouhuo")
    Observable<CommonResult> affirmOrder(@Query("companyid") String companyid,
                                         @Query("code") String code,
                                         @Query("timestamp") String timestamp,
                                         @Query("ordersNumber") String ordersNumber);

    /**
     *   订单取消
     *
     */
    @GET("/api/json/member/order.ashx?action=orderdelete")
    Observable<CommonResult> cancelOrder(@Query("companyid") String companyid,
                                         @Query("code") String code,
                                         @Query("timestamp") String timestamp,
                                         @Query("ordersNumber") String ordersNumber);

    /**
     *   已兑换订单确认
     *
     */
    @GET("/api/json/member/order.ashx?action=integralordershouhuo")
    Observable<CommonResult> doSureIntegralOrder(@Query("companyid") String companyid,
                                                 @Query("code") String code,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("ordersNumber") String ordersNumber);

    /**
     *   积分订单详情
     *
     */
    @GET("/api/json/member/order.ashx?action=integralordercontent")
    Observable<IntegerOrderDetail> getIntegralOrderDetail(@Query("companyid") String companyid,
                                                 @Query("code") String code,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("ordersNumber") String ordersNumber,
                                                 @Query("from") String from);

    /**
     *   积分订单列表
     *
     */
    @GET("/api/json/member/order.ashx?action=integralorderlist")
    Observable<Order> getIntegralOrderList(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("city") String city,
                                           @Query("pagesize") int pagesize,
                                           @Query("pageindex") int pageindex,
                                           @Query("status") String status,
                                           @Query("ordersNumber") String ordersNumber,
                                           @Query("starttime") String starttime,
                                           @Query("endtime") String endtime,
                                           @Query("from") String from);

    /**
     *   订单详情
     *
     */
    @GET("/api/json/member/order.ashx?action=ordercontent")
    Observable<OrderDetail> getOrderDetail(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("ordersNumber") String ordersNumber,
                                           @Query("from") String from);

    /**
     *      物流信息
     */
    @GET("/api/json/member/order.ashx?action=getexpress")
    Observable<WuLiu> getExpress(@Query("companyid") String companyid,
                                 @Query("code") String code,
                                 @Query("timestamp") String timestamp,
                                 @Query("ordersnumber") String ordersnumber);

    /**
     *   订单列表
     *
     */
    @GET("/api/json/member/order.ashx?action=orderlist")
    Observable<Order> getOrderList(@Query("companyid") String companyid,
                                   @Query("code") String code,
                                   @Query("timestamp") String timestamp,
                                   @Query("city") String city,
                                   @Query("pagesize") int pagesize,
                                   @Query("pageindex") int pageindex,
                                   @Query("status") String status,
                                   @Query("ordersNumber") String ordersNumber,
                                   @Query("starttime") String starttime,
                                   @Query("endtime") String endtime,
                                   @Query("type") String type,
                                   @Query("from") String from);
    /**
     *   提交订单
     *
     */
    @FormUrlEncoded
    @POST("/api/json/shop/shop.ashx?action=ticketordersubmit")
    Observable<CommonResult> doCommitOrderTicket(@Query("companyid") String companyid,
                                                 @Query("code") String code,
                                                 @Query("timestamp") String timestamp,
                                                 @Field("cartid") String cartid,
                                                 @Field("paymentname") String paymentname,
                                                 @Field("invoicestatus") int invoicestatus,
                                                 @Field("invoicename") String invoicename,
                                                 @Field("bookingdate") String bookingdate,
                                                 @Field("name") String name,
                                                 @Field("mobilephone") String mobilephone,
                                                 @Field("peoples") String peoples,
                                                 @Field("snph") String snph,
                                                 @Field("from") String from);


    /**
     *   提交订单
     *
     */
    @FormUrlEncoded
    @POST("/api/json/shop/shop.ashx?action=tripbooking")
    Observable<CommonResult> doCommitOrderRoute(@Query("companyid") String companyid,
                                                 @Query("code") String code,
                                                 @Query("timestamp") String timestamp,
                                                 @Field("id") int id,
                                                 @Field("h") String h,
                                                 @Field("bookingdate") String bookingdate,
                                                 @Field("adult") int adult,
                                                 @Field("children") int children,
                                                 @Field("peoples") String peoples,
                                                 @Field("name") String name,
                                                 @Field("mobilephone") String mobilephone,
                                                 @Field("snph") String snph,
                                                 @Field("paymentname") String paymentname,
                                                 @Field("from") String from);

    /**
     *   提交订单
     *
     */
    @FormUrlEncoded
    @POST("/api/json/shop/shop.ashx?action=hotelbooking")
    Observable<CommonResult> doCommitOrderHotel(@Query("companyid") String companyid,
                                                @Query("code") String code,
                                                @Query("timestamp") String timestamp,
                                                @Field("id") int id,
                                                @Field("h") String h,
                                                @Field("s") int s,
                                                @Field("starttime") String starttime,
                                                @Field("days") int days,
                                                @Field("totime") String totime,
                                                @Field("name") String name,
                                                @Field("mobilephone") String mobilephone,
                                                @Field("snph") String snph,
                                                @Field("paymentname") String paymentname,
                                                @Field("from") String from);

    /**
     *   提交订单
     *
     */
    @FormUrlEncoded
    @POST("/api/json/shop/shop.ashx?action=ordersubmit")
    Observable<CommonResult> doCommitOrder(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Field("cartid") String cartid,
                                           @Field("addressid") int addressid,
                                           @Field("paymentname") String paymentname,
                                           @Field("ordertype") String ordertype,
                                           @Field("invoicestatus") int invoicestatus,
                                           @Field("invoicename") String invoicename,
                                           @Field("snph") String snph,
                                           @Field("remark") String remark,
                                           @Field("from") String from);

    /**
     *   提交购物车信息
     *
     */
    @FormUrlEncoded
    @POST("/api/json/shop/shop.ashx?action=virtualcheckout")
    Observable<CloaseAccount> doCloaseAccountXuni(@Query("companyid") String companyid,
                                              @Query("code") String code,
                                              @Query("timestamp") String timestamp,
                                              @Field("cartid") String cartid,
                                              @Field("from") String from);

    /**
     *   提交购物车信息
     *
     */
    @FormUrlEncoded
    @POST("/api/json/shop/shop.ashx?action=checkout")
    Observable<CloaseAccount> doCloaseAccount(@Query("companyid") String companyid,
                                              @Query("code") String code,
                                              @Query("timestamp") String timestamp,
                                              @Field("cartid") String cartid,
                                              @Field("from") String from);

    /**
     *   更新购物车商品数量
     *
     */
    @GET("/api/json/shop/shop.ashx?action=updateshopcart")
    Observable<CommonResult> updateShopCarNum(@Query("companyid") String companyid,
                                              @Query("code") String code,
                                              @Query("timestamp") String timestamp,
                                              @Query("id") String id,
                                              @Query("sum") int sum);

    /**
     *   获取购物车商品
     *
     */
    @GET("/api/json/shop/shop.ashx?action=shopcart")
    Observable<ShopCarGoods> getShopCarGoods(@Query("companyid") String companyid,
                                              @Query("from") String from);

    /**
     *   购物车添加商品
     *
     */
    @GET("/api/json/shop/shop.ashx?action=shoping")
    Observable<Result> addShopCar(@Query("companyid") String companyid,
                                  @Query("id") int id,
                                  @Query("h") String h,
                                  @Query("s") int s,
                                  @Query("r") int r,
                                  @Query("from") String from);

    /**
     *   评论评价接口
     *
     */
    @FormUrlEncoded
    @POST("/api/json/common/common.ashx?action=commentadd")
    Observable<CommonResult> doCommentAdd(@Query("companyid") String companyid,
                                          @Query("code") String code,
                                          @Query("timestamp") String timestamp,
                                          @Field("id") String id,
                                          @Field("commentname") String commentname,
                                          @Field("commentcontent") String commentcontent,
                                          @Field("commentimages") String commentimages);

    /**
     *   点赞
     *
     */
    @GET("/api/json/common/common.ashx?action=support")
    Observable<CommonResult> doSupport(@Query("companyid") String companyid,
                                       @Query("id") int id,
                                       @Query("type") String type);

    /**
     *   点赞
     *
     */
    @GET("/api/json/content/content.ashx?action=effect")
    Observable<CommonResult> doContentSupport(@Query("companyid") String companyid,
                                       @Query("id") int id,
                                       @Query("type") String type);


    /**
     *   提交订单
     *
     */
    @FormUrlEncoded
    @POST("/api/json/shop/shop.ashx?action=virtualordersubmit")
    Observable<CommonResult> doCommitOrderXuni(@Query("companyid") String companyid,
                                               @Query("code") String code,
                                               @Query("timestamp") String timestamp,
                                               @Field("cartid") String cartid,
                                               @Field("paymentname") String paymentname,
                                               @Field("invoicestatus") int invoicestatus,
                                               @Field("invoicename") String invoicename,
                                               @Field("name") String name,
                                               @Field("mobilephone") String mobilephone,
                                               @Field("remark") String remark,
                                               @Field("snph") String snph,
                                               @Field("from") String from);

    /**
     *   评论列表
     *
     */
    @GET("/api/json/common/common.ashx?action=commentlist")
    Observable<AnswerList> getCommentList(@Query("companyid") String companyid,
                                          @Query("id") String id,
                                          @Query("keyword") String keyword,
                                          @Query("order") String order,
                                          @Query("parentid") int parentid,
                                          @Query("pagesize") int pagesize,
                                          @Query("pageindex") int pageindex,
                                          @Query("from") String from);

    /**
     *   商品评价列表
     *
     */
    @GET("/api/json/common/common.ashx?action=commodityevaluation")
    Observable<EvaluateList> getEvaluateList(@Query("companyid") String companyid,
                                             @Query("id") int id,
                                             @Query("level") String level,
                                             @Query("order") String order,
                                             @Query("pagesize") int pagesize,
                                             @Query("pageindex") int pageindex,
                                             @Query("from") String from);

    /**
     *   商家评价列表
     *
     */
    @GET("/api/json/common/common.ashx?action=storeevaluation")
    Observable<ShopEvaluateList> getShopEvaluateList(@Query("companyid") String companyid,
                                                     @Query("id") int id,
                                                     @Query("keyword") String keyword,
                                                     @Query("level") String level,
                                                     @Query("order") String order,
                                                     @Query("pagesize") int pagesize,
                                                     @Query("pageindex") int pageindex,
                                                     @Query("from") String from);

    /**
     *      获取商品列表隐藏筛选
     *          channelId       频道编号
     *          orderstatus     排序筛选信息展示状态 0不展示 1展示
     *          orderlist       排序项目列表（默认排序，价格从高到低，价格从低到高）
     *          classstatus     分类筛选展示状态 0不展示 1展示
     *          parentclassid   只展示哪个分类下的子分类，不传为展示所有分类
     *          classtitle      分类筛选标题
     *          specialstatus   主题筛选展示状态 0不展示 1展示
     *          specialtitle    主题筛选标题
     *          fieldstatus     自定义字段筛选展示状态 0不展示 1展示
     *          pricestatus     价格筛选展示状态 0不展示 1展示
     *          pricetitle      价格筛选标题
     *          pricelist       价格筛选列表（50以下，50-100，100-200，200-500，500以上）
     *          attributestatus 属性筛选展示状态 0不展示 1展示
     *          attributetitle  属性筛选标题
     *          attributelist   属性筛选列表（限时特价，店长推荐，精品，热销，限时秒杀，分销）
     *
     */
    @GET("/api/json/content/content.ashx?action=searchselect")
    Observable<ContentFilter> getFilterList(@Query("companyid") String companyid,
                                            @Query("channelid") String channelid,
                                            @Query("orderstatus") String orderstatus,
                                            @Query("orderlist") String orderlist,
                                            @Query("classstatus") String classstatus,
                                            @Query("parentclassid") String parentclassid,
                                            @Query("classtitle") String classtitle,
                                            @Query("specialstatus") String specialstatus,
                                            @Query("specialtitle") String specialtitle,
                                            @Query("fieldstatus") String fieldstatus,
                                            @Query("pricestatus") String pricestatus,
                                            @Query("pricetitle") String pricetitle,
                                            @Query("pricelist") String pricelist,
                                            @Query("attributestatus") String attributestatus,
                                            @Query("attributetitle") String attributetitle,
                                            @Query("attributelist") String attributelist);

    /**
     *      频道分类列表
     */
    @GET("/api/json/channel/channel.ashx?action=class")
    Observable<ClassList> getClassList(@Query("companyid") String companyid,
                                       @Query("channelid") String channelid,
                                       @Query("classid") String classid,
                                       @Query("show") String show,
                                       @Query("recommend") String recommend);

    /**
     *      商城获取商品属性
     */
    @GET("/api/json/shop/shop.ashx?action=shopdata")
    Observable<GoodsParameters> getGoodsPramter(@Query("companyid") String companyid,
                                                @Query("id") int id);

    /**
     *      商品详情
     */
    @GET("/api/json/content/content.ashx?action=content")
    Observable<DetailGoods> getGoodsDetail(@Query("companyid") String companyid,
                                           @Query("id") int id);




    /**
     *      商城获取优惠券详情
     */
    @GET("/plus/qkk/content/v3.0/content.ashx?action=couponview")
    Observable<CouponDeail> getCouponDetail(@Query("companyid") String companyid,
                                            @Query("code") String code,
                                            @Query("timestamp") String timestamp,
                                            @Query("aid") int aid,
                                            @Query("from") String from);
    /**
     *      优惠券核销
     */
    @GET("/plus/qkk/store/v3.0/store.ashx?action=usecoupon")
    Observable<CommonResult> doCouponHeXiao(@Query("companyid") String companyid,
                                            @Query("code") String code,
                                            @Query("timestamp") String timestamp,
                                            @Query("secretkey") String secretkey,
                                            @Query("snid") String snid,
                                            @Query("snph") String snph);

    /**
     *      景点详情
     *
     */
    @GET("/plus/qkk/content/v3.0/content.ashx?action=scenicinfo")
    Observable<ScenicDetail> getScenicDetail(@Query("companyid") String companyid,
                                             @Query("code") String code,
                                             @Query("timestamp") String timestamp,
                                             @Query("id") String id);
    /**
     *      商家详情
     *
     */
    @GET("/plus/qkk/content/v3.0/content.ashx?action=storeinfo")
    Observable<ShopDetail> getStoreDetail(@Query("companyid") String companyid,
                                          @Query("code") String code,
                                          @Query("timestamp") String timestamp,
                                          @Query("storeid") int storeid,
                                          @Query("lng") String lng,
                                          @Query("lat") String lat);
    /**
     *      景点列表
     */

    @GET("/plus/qkk/list/v3.0/list.ashx?action=slist")
    Observable<ScenicList> getScenicList(@QueryMap Map<String, String> map);

    /**
     *      发现分类
     *
     */

    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=faxianclass")
    Observable<FindFenlei> getFindFenlei(@Query("companyid") String companyid,
                                         @Query("type") int type);


    /**
     *      景点票券详情
     *
     */
    @GET("/plus/qkk/content/v3.0/quanjinwa.ashx?action=scenicspotinfo")
    Observable<TicketDetail> getTicketDetail(@Query("companyid") String companyid,
                                             @Query("code") String code,
                                             @Query("timestamp") String timestamp,
                                             @Query("id") int id,
                                             @Query("lng") String lng,
                                             @Query("lat") String lat);
    /**
     *      票券首页
     */

    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=tickeindex")
    Observable<TicketHome> getTicketsHome(@Query("companyid") String companyid,
                                          @Query("code") String code,
                                          @Query("timestamp") String timestamp,
                                          @Query("city") String city,
                                          @Query("lng") String lng,
                                          @Query("lat") String lat);
    /**
     *      票券列表
     */

    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=ticketlist")
    Observable<TicketList> getTicketsList(@QueryMap Map<String, String> map);

    /**
     *      我的点评列表
     */

    @GET("/plus/qkk/member/v3.0/member.ashx?action=storeevaluation")
    Observable<WoDeDianPin> getWoDeDianPinList(@Query("companyid") String companyid,
                                               @Query("code") String code,
                                               @Query("timestamp") String timestamp,
                                               @Query("pagesize") int pagesize,
                                               @Query("pageindex") int pageindex);

    /**
     *      附近商家
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=storelist")
    Observable<NearByStoreList> getNearByStoreList(@Query("companyid") String companyid,
                                                   @Query("code") String code,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("keyword") String keyword,
                                                   @Query("city") String city,
                                                   @Query("quanid") String quanid,
                                                   @Query("groupid") String groupid,
                                                   @Query("chainid") String chainid,
                                                   @Query("vr") int vr,
                                                   @Query("range") String range,
                                                   @Query("lng") String lng,
                                                   @Query("lat") String lat,
                                                   @Query("pagesize") int pagesize,
                                                   @Query("pageindex") int pageindex);
    /**
     *      附近商家  地图筛选
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=storelist")
    Observable<NearByStoreList> getNearByStoreListMap(@QueryMap Map<String, String> map);


    /**
     *      附近酒店
     *
     */
    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=hotellist")
    Observable<NearByStoreList> getNearByHotelList(@Query("companyid") String companyid,
                                                   @Query("code") String code,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("keyword") String keyword,
                                                   @Query("city") String city,
                                                   @Query("quanid") String quanid,
                                                   @Query("type") String type,
                                                   @Query("lng") String lng,
                                                   @Query("lat") String lat,
                                                   @Query("pagesize") int pagesize,
                                                   @Query("pageindex") int pageindex);
    /**
     *      附近商家房间列表
     *
     */
    @GET("/api/json/store/store.ashx?action=hoteldata")
    Observable<RoomList> getRoomList(@Query("companyid") String companyid,
                                     @Query("storeid") int storeid,
                                     @Query("order") int order);
    /**
     *         去哪儿首页所有数据
     *
     */
    @GET("/plus/qkk/home/v3.0/quanjinwa.ashx?action=home")
    Observable<YouHomeData> getYouHomeData(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("city") String city);


    /**
     *      去哪儿首页列表
     *
     */
    @GET("/plus/qkk/home/v3.0/quanjinwa.ashx?action=list")
    Observable<HomeList> getYouHomeDataList(@Query("companyid") String companyid,
                                            @Query("code") String code,
                                            @Query("timestamp") String timestamp,
                                            @Query("city") String city,
                                            @Query("channelid") String channelid,
                                            @Query("classid") String classid,
                                            @Query("specialid") String specialid,
                                            @Query("elite") String elite);

    /**
     *      商圈首页
     *
     */
    @GET("/plus/qkk/home/v3.0/quanjinwa.ashx?action=destination")
    Observable<Destination> getDestination(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("city") String city,
                                           @Query("lng") String lng,
                                           @Query("lat") String lat);

    /**
     *      商圈列表
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=quanlist")
    Observable<ShangQuanList> getShangQuanList(@Query("companyid") String companyid,
                                               @Query("code") String code,
                                               @Query("timestamp") String timestamp,
                                               @Query("city") String city,
                                               @Query("attribute") String attribute,
                                               @Query("lng") String lng,
                                               @Query("lat") String lat,
                                               @Query("pagesize") int pagesize,
                                               @Query("pageindex") int pageindex);


    /**
     *      获取城市信息
     *
     */
    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=city")
    Observable<CityChange> getCityList(@Query("companyid") String companyid,
                                       @Query("code") String code,
                                       @Query("timestamp") String timestamp,
                                       @Query("city") String city);

    /**
     *      获取我收藏的列表
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=follow")
    Observable<Collect> getLoveList(@Query("companyid") String companyid,
                                    @Query("code") String code,
                                    @Query("timestamp") String timestamp,
                                    @Query("keyword") String keyword,
                                    @Query("city") String city,
                                    @Query("pagesize") int pagesize,
                                    @Query("pageindex") int pageindex);

    /**
     *      获取我收藏的商品列表
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=shopfollow")
    Observable<LoveGoods> getLoveGoodsList(@Query("companyid") String companyid,
                                    @Query("code") String code,
                                    @Query("timestamp") String timestamp,
                                    @Query("keyword") String keyword,
                                    @Query("city") String city,
                                    @Query("pagesize") int pagesize,
                                    @Query("pageindex") int pageindex);
    /**
     *      获取我收藏的动态列表
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=articlefollow")
    Observable<LoveArticle> getLoveArticleList(@Query("companyid") String companyid,
                                               @Query("code") String code,
                                               @Query("timestamp") String timestamp,
                                               @Query("city") String city,
                                               @Query("pagesize") int pagesize,
                                               @Query("pageindex") int pageindex);
    /**
     *      获取我收藏的景点列表
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=scenicfollow")
    Observable<LoveScenic> getLoveScenicList(@Query("companyid") String companyid,
                                             @Query("code") String code,
                                             @Query("timestamp") String timestamp,
                                             @Query("keyword") String keyword,
                                             @Query("city") String city,
                                             @Query("pagesize") int pagesize,
                                             @Query("pageindex") int pageindex);
    /**
     *      获取我收藏的视频列表
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=videofollow")
    Observable<LoveArticle> getLoveVideoList(@Query("companyid") String companyid,
                                             @Query("code") String code,
                                             @Query("timestamp") String timestamp,
                                             @Query("city") String city,
                                             @Query("pagesize") int pagesize,
                                             @Query("pageindex") int pageindex);

    /**
     *      商城首页
     *
     */
    @GET("/plus/qkk/home/v3.0/home.ashx?action=mall")
    Observable<ShopCenter> getShopCenter(@Query("companyid") String companyid,
                                         @Query("code") String code,
                                         @Query("timestamp") String timestamp,
                                         @Query("city") String city);

    /**
     *      首页
     *
     */
    @GET("/plus/qkk/home/v3.0/home.ashx?action=all")
    Observable<HomeData> getHomeData(@Query("companyid") String companyid,
                                     @Query("code") String code,
                                     @Query("timestamp") String timestamp,
                                     @Query("city") String city,
                                     @Query("lng") String lng,
                                     @Query("lat") String lat);

    /**
     *      首页动态
     *
     */
    @GET("/plus/qkk/home/v3.0/home.ashx?action=article")
    Observable<HomeArticle> getHomeArticle(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("city") String city,
                                           @Query("quanid") String quanid,
                                           @Query("groupid") String groupid,
                                           @Query("classid") String classid,
                                           @Query("elite") String elite,
                                           @Query("lng") String lng,
                                           @Query("lat") String lat,
                                           @Query("pagesize") int pagesize,
                                           @Query("pageindex") int pageindex);

    /**
     *      玩乐
     *
     */
    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=travelhome")
    Observable<TravelHome> getTravelHome(@Query("companyid") String companyid,
                                         @Query("code") String code,
                                         @Query("timestamp") String timestamp,
                                         @Query("city") String city,
                                         @Query("lng") String lng,
                                         @Query("lat") String lat);

    /**
     *      景区首页
     *
     */
    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=scenicindex")
    Observable<AttractionHome> getAttractionHomeData(@Query("companyid") String companyid,
                                                     @Query("code") String code,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("city") String city);

    /**
     *      分组轮播图
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=groupslide")
    Observable<Lunbotu> getGroupsList(@Query("companyid") String companyid,
                                      @Query("code") String code,
                                      @Query("timestamp") String timestamp,
                                      @Query("groupid") int groupid);

    /**
     *      景区vr分类
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=vrclass")
    Observable<HaoHaiTitle> getHaoHaiTitle(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp);

    /**
     *      景区vrList
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=vrlist")
    Observable<HaoHai> getHaohaiList(@Query("companyid") String companyid,
                                     @Query("code") String code,
                                     @Query("timestamp") String timestamp,
                                     @Query("city") String city,
                                     @Query("classid") String classid,
                                     @Query("pagesize") int pagesize,
                                     @Query("pageindex") int pageindex);

    /**
     *      获取视频首页
     *
     */
    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=videoindex")
    Observable<VideoHome> getVideoHomeData(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("city") String city);
    /**
     *      获取影视详情
     *
     */
    @GET("/plus/qkk/content/v3.0/quanjinwa.ashx?action=videoinfo")
    Observable<VideoDetail> getVideoDetail(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("id") String id);

    /**
     *      获取影视列表
     *
     */
    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=videolist")
    Observable<VideoList> getVideoList(@Query("companyid") String companyid,
                                       @Query("code") String code,
                                       @Query("timestamp") String timestamp,
                                       @Query("city") String city,
                                       @Query("channelid") String channelid,
                                       @Query("classid") String classid,
                                       @Query("specialid") String specialid,
                                       @Query("elite") String elite,
                                       @Query("pagesize") String pagesize,
                                       @Query("pageindex") int pageindex);

    /**
     *      全球玩游戏列表
     *
     */
    @GET("/api/json/content/content.ashx?action=slist")
    Observable<SmallGoodsList> getSmallGoodsList(@QueryMap Map<String, String> map);

    /**
     *      列表筛选信息
     *
     */
    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=listscreening")
    Observable<SmallShaixun> getSmallShaiXuanList(@Query("companyid") String companyid,
                                                  @Query("code") String code,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("city") String city,
                                                  @Query("lng") String lng,
                                                  @Query("lat") String lat);
    /**
     *      获取公告列表
     */
    @GET("/api/json/member/member.ashx?action=noticelist")
    Observable<Notice> getNoticeList(@Query("companyid") String companyid,
                                     @Query("code") String code,
                                     @Query("timestamp") String timestamp,
                                     @Query("pagesize") int pagesize,
                                     @Query("pageindex") int pageindex);
    /**
     *      获取公告详情
     */
    @GET("/api/json/member/member.ashx?action=noticecontent")
    Observable<NoticeDetail> getNoticeDetail(@Query("companyid") String companyid,
                                             @Query("code") String code,
                                             @Query("timestamp") String timestamp,
                                             @Query("noticeid") int noticeid);
    /**
     *      获取附近列表筛选信息
     */
    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=screening")
    Observable<Shaixuan> getShaiXuanList(@Query("companyid") String companyid,
                                         @Query("code") String code,
                                         @Query("timestamp") String timestamp,
                                         @Query("city") String city,
                                         @Query("lng") String lng,
                                         @Query("lat") String lat);
    /**
     *      景点路线
     */
    @GET("/api/json/shop/shop.ashx?action=tripdata")
    Observable<RouteData> getRouteData(@Query("companyid") String companyid,
                                         @Query("id") int id);
    /**
     *      出行筛选列表
     */
    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=travellist")
    Observable<RouteShaixuan> getRouteSearch(@Query("companyid") String companyid,
                                             @Query("code") String code,
                                             @Query("timestamp") String timestamp,
                                             @Query("city") String city);
    /**
     *      刷新运费
     */
    @GET("/api/json/shop/shop.ashx?action=newfreight")
    Observable<RefreshYunFei> refreshYunFei(@Query("companyid") String companyid,
                                            @Query("code") String code,
                                            @Query("timestamp") String timestamp,
                                            @Query("cartid") String cartid,
                                            @Query("addresslid") String addresslid);

    /**
     *      商品列表
     */
    @GET("/api/json/content/content.ashx?action=list")
    Observable<GoodsList> getGoodsList(@Query("companyid") String companyid,
                                       @Query("city") String city,
                                       @Query("channelid") String channelid,
                                       @Query("classid") String classid,
                                       @Query("elite") String elite,
                                       @Query("hot") String hot,
                                       @Query("xinpin") String xinpin,
                                       @Query("cuxiao") String cuxiao,
                                       @Query("order") String order,
                                       @Query("specialid") String specialid,
                                       @Query("price1") String price1,
                                       @Query("price2") String price2,
                                       @Query("keyword") String keyword,
                                       @Query("excludeid") String excludeid,
                                       @Query("pagesize") int pagesize,
                                       @Query("pageindex") int pageindex);

    /**
     *     秒杀参数
     */
    @GET("/api/json/shop/shop.ashx?action=cxshopdata")
    Observable<SeckillCanSHu> getSeckillCnshu(@Query("companyid") String companyid,
                                      @Query("id") String id);
    /**
     *     刷新房间价格
     */
    @FormUrlEncoded
    @POST("/api/json/shop/shop.ashx?action=hotelprice")
    Observable<HotelRefreshPrice> doRefreshHotelPrice(@Query("companyid") String companyid,
                                                      @Query("code") String code,
                                                      @Query("timestamp") String timestamp,
                                                      @Field("id") int id,
                                                      @Field("h") String h,
                                                      @Field("s") int s,
                                                      @Field("starttime") String starttime,
                                                      @Field("days") int days,
                                                      @Field("snph") String snph);

    /**
     *     内容列表
     */
    @GET("/api/json/content/content.ashx?action=list")
    Observable<GoodsList> getContentList(@QueryMap Map<String, String> map);
    /**
     *     导览详情
     */
    @GET("/plus/qkk/content/v3.0/quanjinwa.ashx?action=scenicspotmap")
    Observable<DaoLanDetail> getDaoLanDetail(@Query("companyid") String companyid,
                                             @Query("code") String code,
                                             @Query("timestamp") String timestamp,
                                             @Query("id") String id,
                                             @Query("lng") String lng,
                                             @Query("lat") String lat);
    /**
     *     核销记录
     */
    @GET("/plus/qkk/store/v3.0/store.ashx?action=usecouponlist")
    Observable<HeXiaoJiLu> getHeXiaoList(@Query("companyid") String companyid,
                                         @Query("code") String code,
                                         @Query("timestamp") String timestamp,
                                         @Query("secretkey") String secretkey,
                                         @Query("datetype") String datetype);
    /**
     *     商家照片墙
     */
    @GET("/api/json/store/store.ashx?action=storephoto")
    Observable<StorePhoto> getStorePhoto(@Query("companyid") String companyid,
                                         @Query("storeid") int storeid,
                                         @Query("groupid") int groupid,
                                         @Query("weight") String weight,
                                         @Query("attribute") String attribute,
                                         @Query("pagesize") int pagesize,
                                         @Query("pageindex") int pageindex);
    /**
     *     商家简要信息
     */
    @GET("/plus/qkk/content/v3.0/content.ashx?action=storesimpleinfo")
    Observable<StoresImpleinfo> getStoresImpleinfo(@Query("companyid") String companyid,
                                                   @Query("code") String code,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("storeid") String storeid);
    /**
     *     商家简介照片
     */
    @GET("/plus/qkk/content/v3.0/content.ashx?action=photogroup")
    Observable<StorePicture> getStorePicture(@Query("companyid") String companyid,
                                             @Query("code") String code,
                                             @Query("timestamp") String timestamp,
                                             @Query("storeid") int storeid,
                                             @Query("weight") String weight,
                                             @Query("attribute") String attribute);


    /**
     *     h5保存登录信息
     */
    @GET("/api/json/member/member.ashx?action=loginStatus")
    Observable<LoginStatus> getLoginStatus(@Query("companyid") String companyid,
                                           @Query("code") String code,
                                           @Query("timestamp") String timestamp,
                                           @Query("from") String from);
    /**
     *     h5动态详情
     */
    @GET("/api/json/common/common.ashx?action=fragment")
    Observable<PiceInfo> getPiceInfo(@Query("companyid") String companyid,
                                     @Query("name") String name,
                                     @Query("label") String label);

    /**
     *     智能推荐
     *
     */
    @GET("/plus/qkk/list/v3.0/list.ashx?action=recommendstore")
    Observable<QvkanKan> getQvKanKan(@Query("companyid") String companyid,
                                     @Query("code") String code,
                                     @Query("timestamp") String timestamp,
                                     @Query("city") String city,
                                     @Query("groupid") String groupid,
                                     @Query("classid") String classid,
                                     @Query("text1") String text1,
                                     @Query("lng") String lng,
                                     @Query("lat") String lat,
                                     @Query("pagesize") int pagesize,
                                     @Query("pageindex") int pageindex);

    /**
     *      玩乐筛选信息
     */

    @GET("/plus/qkk/list/v3.0/list.ashx?action=findclass")
    Observable<FindClass> getFindClass(@Query("companyid") String companyid,
                                       @Query("code") String code,
                                       @Query("timestamp") String timestamp);

    /**
     *      浏览记录列表
     *
     */
    @GET("/plus/qkk/list/v3.0/quanjinwa.ashx?action=memberhistory")
    Observable<LiuLanJiLu> getLiuLanJilUList(@Query("companyid") String companyid,
                                             @Query("code") String code,
                                             @Query("timestamp") String timestamp,
                                             @Query("city") String city);

    /**
     *      分享
     *
     */
    @GET("/plus/qkk/content/v3.0/content.ashx?action=shareinfo")
    Observable<ShareContent> getShareContent(@Query("companyid") String companyid,
                                             @Query("type") String type,
                                             @Query("id") String id);

    /**
     *         商家购买会员信息
     *
     */
    @GET("/api/json/shop/shop.ashx?action=shopbuyer")
    Observable<BuyMember> getShopBuyer(@Query("companyid") String companyid,
                                       @Query("code") String code,
                                       @Query("timestamp") String timestamp,
                                       @Query("id") String id);

}
