/*
 * Retrofit builds its client from this interface. Each method maps to a path that Retrofit
 * resolves against its base URL. POST methods marked @FormUrlEncoded send their @Field arguments
 * as a form body, and @Query arguments are appended to a GET URL. Every call returns an RxJava
 * Observable, which needs an RxJava call adapter on the Retrofit instance. Every argument is a
 * String, so numbers, flags and page indexes go over the wire as text.
 */
package com.landedor.app.gongxianggangqin.others;

import com.landedor.app.gongxianggangqin.model.BannerBean;
import com.landedor.app.gongxianggangqin.model.BaseBean;
import com.landedor.app.gongxianggangqin.model.CouponBean;
import com.landedor.app.gongxianggangqin.model.DizhiBean;
import com.landedor.app.gongxianggangqin.model.HomeBean;
import com.landedor.app.gongxianggangqin.model.JYJLBean;
import com.landedor.app.gongxianggangqin.model.JifenBean;
import com.landedor.app.gongxianggangqin.model.MyCouponBean;
import com.landedor.app.gongxianggangqin.model.ShoppingBean;
import com.landedor.app.gongxianggangqin.model.UserBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The API server's calls, relative to ServiceMachine's base URL. Calls without a user id rely on
 * the session cookie that the login calls set.
 */
public interface WebServices {
    /**
     * Only the mobile number is sent. The code it triggers is then passed back as the code field
     * of register, codeLogin or editPassword.
     */
    @FormUrlEncoded
    @POST("user/get_code")
    Observable<BaseBean> getCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseBean> register(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/code_login")
    Observable<BaseBean> codeLogin(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Password login uses the form key account rather than mobile.
     */
    @FormUrlEncoded
    @POST("user/account_login")
    Observable<BaseBean> accountLogin(@Field("account") String account, @Field("password") String password);

    @GET("user/info")
    Observable<UserBean> getUserInfo();

    /**
     * The form keys are what the server sees: phone is sent as mobile and newPassword as password.
     */
    @FormUrlEncoded
    @POST("user/edit_password")
    Observable<BaseBean> editPassword(@Field("mobile") String phone, @Field("password") String newPassword, @Field("code") String code);

    @GET("address/list")
    Observable<DizhiBean> getAddress();

    @FormUrlEncoded
    @POST("address/del")
    Observable<BaseBean> delAddress(@Field("id") String id);

    /**
     * is_default is a string flag. The same fields, plus the id of the row to replace, are what
     * address/edit takes below.
     */
    @FormUrlEncoded
    @POST("address/add")
    Observable<BaseBean> addAddress(@Field("name") String name, @Field("tel") String tel, @Field("ssq") String ssq,
                                    @Field("address") String address, @Field("is_default") String isDefault);

    @FormUrlEncoded
    @POST("address/edit")
    Observable<BaseBean> editAddress(@Field("id") String id, @Field("name") String name, @Field("tel") String tel,
                                     @Field("ssq") String ssq, @Field("address") String address, @Field("is_default") String isDefault);

    /**
     * amount, type and account are passed through as given, with no check here.
     */
    @FormUrlEncoded
    @POST("user/withdraw")
    Observable<BaseBean> withdraw(@Field("amount") String amount, @Field("type") String type, @Field("account") String account);

    /**
     * The response is parsed as the generic BaseBean, so any pay data the server returns has to
     * fit that type.
     */
    @FormUrlEncoded
    @POST("pay/ali_app_pay")
    Observable<BaseBean> payWithAli(@Field("order_id") String orderId, @Field("type") String type, @Field("money") String money);

    /**
     * This call sends only the pay password and the amount, with no order id.
     */
    @FormUrlEncoded
    @POST("pay/balance_pay")
    Observable<BaseBean> payWithBalance(@Field("pwd") String pwd, @Field("money") String money);

    /**
     * Sent as ?page=… on the URL. Each call fetches one page, and the caller keeps track of which
     * page comes next.
     */
    @GET("user/bill")
    Observable<JYJLBean> getBills(@Query("page") String pageNum);

    @GET("user/integral")
    Observable<JifenBean> getJifenList(@Query("page") String page);

    @GET("coupon/list")
    Observable<CouponBean> getCouponList();

    /**
     * The is_used string is passed as a query value that filters the user's coupons.
     */
    @GET("coupon/my")
    Observable<MyCouponBean> getMyCouponList(@Query("is_used") String isUsed);

    /**
     * position picks which banner set the server returns.
     */
    @GET("home/banner")
    Observable<BannerBean> getHomeBanner(@Query("position") String position);

    @GET("home/list")
    Observable<HomeBean> getHomeList();

    @GET("cart/list")
    Observable<ShoppingBean> getShoppingCar();

    /**
     * Sets the cart row's quantity to number rather than adding to it.
     */
    @FormUrlEncoded
    @POST("cart/edit")
    Observable<BaseBean> editShoppingCar(@Field("id") String id, @Field("number") String number);

    @FormUrlEncoded
    @POST("cart/del")
    Observable<BaseBean> delShoppingCar(@Field("id") String id);

    @POST("user/sign")
    Observable<BaseBean> qiandao();

    @FormUrlEncoded
    @POST("coupon/exchange")
    Observable<BaseBean> exchangeCoupon(@Field("id") String id);

    /**
     * The response is parsed into JYJLBean, the same type as getBills, so both lists must share
     * one shape.
     */
    @GET("user/red_packet")
    Observable<JYJLBean> getHongbaoList(@Query("page") String page);
}
