/*
 * Declares the app's HTTP endpoints for Retrofit: each method maps one server path to an RxJava
 * Observable whose reply is parsed into the declared type. Most endpoints are form-encoded POSTs
 * whose fields come from a String map. A few are GETs with a query map, one is a multipart upload,
 * and two take a whole URL per call. Every reply except those of the two URL-based calls is
 * wrapped in BaseModel, with the payload type as its parameter. Nothing is sent until an
 * Observable is subscribed, and each subscription issues its own request.
 */
package com.lanlalix.park.net.rxretrofit;

import com.lanlalix.park.bean.BookingOrderBean;
import com.lanlalix.park.bean.BookingPlaceBean;
import com.lanlalix.park.bean.CancelFreeaBean;
import com.lanlalix.park.bean.CarManagementListBean;
import com.lanlalix.park.bean.ChongDianZhuangBean;
import com.lanlalix.park.bean.GetByParkNoBean;
import com.lanlalix.park.bean.HelperDataBean;
import com.lanlalix.park.bean.HomeDataBean;
import com.lanlalix.park.bean.LeaveBean;
import com.lanlalix.park.bean.LocationEntity;
import com.lanlalix.park.bean.MessagBean;
import com.lanlalix.park.bean.NearBySearchDataBean;
import com.lanlalix.park.bean.NearbyTypeBean;
import com.lanlalix.park.bean.NewOrderMsgBean;
import com.lanlalix.park.bean.ParkOrderBean;
import com.lanlalix.park.bean.ParkOrderDetail;
import com.lanlalix.park.bean.PayOrderBean;
import com.lanlalix.park.bean.SearchParkBean;
import com.lanlalix.park.bean.SiteListBean;
import com.lanlalix.park.bean.SubscribeListBean;
import com.lanlalix.park.bean.UserBean;
import com.lanlalix.park.bean.WeatherBean;
import com.lanlalix.park.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {


    //获取首页数据
    @FormUrlEncoded
    @POST("carpark-service/home")
    Observable<BaseModel<HomeDataBean.DataBean>> getHomeData(@FieldMap Map<String, String> map);


    //发送验证码
    @GET("common-service/alibaba/sms/getCode")
    Observable<BaseModel<String>> getCode(@QueryMap Map<String, String> map);

    //手机号校验
    @GET("user-service/subscriber/getByPhone")
    Observable<BaseModel<Object>> getByPhone(@QueryMap Map<String, String> map);

    //校验验证码
    @FormUrlEncoded
    @POST("common-service/alibaba/sms/verify")
    Observable<BaseModel<Boolean>> smsVerify(@FieldMap Map<String, String> map);

    //注册
    @FormUrlEncoded
    @POST("user-service/subscriber/register")
    Observable<BaseModel<UserBean.DataBean>> register(@FieldMap Map<String, String> map);

    //登录 密码
    @FormUrlEncoded
    @POST("user-service/subscriber/pwdlogin")
    Observable<BaseModel<UserBean.DataBean>> pwdLogin(@FieldMap Map<String, String> map);

    //登录 快捷
    @FormUrlEncoded
    @POST("user-service/subscriber/phoneLogin")
    Observable<BaseModel<UserBean.DataBean>> phoneLogin(@FieldMap Map<String, String> map);

    //微信获取token
    @GET()
    Observable<ResponseBody> getWXToken(@Url String url, @QueryMap Map<String, String> map);

    //微信登陆和云闪付登陆申请
    @FormUrlEncoded
    @POST("user-service/subscriber/applyLogin")
    Observable<BaseModel<UserBean.DataBean>> applyLogin(@FieldMap Map<String, String> map);

    //绑定手机号
    @FormUrlEncoded
    @POST("user-service/subscriber/bindPhone")
    Observable<BaseModel<UserBean.DataBean>> bindPhone(@FieldMap Map<String, String> map);

    //修改绑定的手机
    @FormUrlEncoded
    @POST("user-service/subscriber/changePhone")
    Observable<BaseModel<UserBean.DataBean>> changePhone(@FieldMap Map<String, String> map);

    //重设密码
    @FormUrlEncoded
    @POST("user-service/subscriber/forgetPwd")
    Observable<BaseModel<String>> forgetPwd(@FieldMap Map<String, String> map);

    //设置密码
    @FormUrlEncoded
    @POST("user-service/subscriber/setPwd")
    Observable<BaseModel<String>> setPwd(@FieldMap Map<String, String> map);

    //获取用户信息
    @FormUrlEncoded
    @POST("user-service/subscriber/get")
    Observable<BaseModel<UserBean.DataBean>> getUserInfo(@FieldMap Map<String, String> map);

    //修改用户信息
    @FormUrlEncoded
    @POST("user-service/subscriber/update")
    Observable<BaseModel<String>> update(@FieldMap Map<String, String> map);

    //获取最新版本
    @GET("common-service/historyVersion/maxVersion")
    Observable<BaseModel<UserBean.DataBean>> getVersion(@QueryMap Map<String, String> map);

    //网络图片上传
    @Multipart
    @POST("common-service/file/upload/no")
    Observable<BaseModel<List<String>>> uploadPic(@Part MultipartBody.Part... image);

    //地图有关

    //根据地址获取位置信息
    @GET()
    Observable<LocationEntity> getLocation(@Url String url);


    //用户中心有关

    //获取公告
    @FormUrlEncoded
    @POST("carpark-service/notice/list")
    Observable<BaseModel<MessagBean.DataBeanX>> getNoticList(@FieldMap Map<String, String> map);

    //预定取消接口
    @FormUrlEncoded
    @POST("carpark-service/carPark/cancelSubscribe")
    Observable<BaseModel<String>> cancelSubscribe(@FieldMap Map<String, String> map);

    //营运管理

    //营运站点列表
    @FormUrlEncoded
    @POST("carpark-service/site/list")
    Observable<BaseModel<SiteListBean.DataBeanX>> getSiteList(@FieldMap Map<String, String> map);

    //停车订单列表
    @FormUrlEncoded
    @POST("carpark-service/carPark/parkingList")
    Observable<BaseModel<ParkOrderBean.DataBeanX>> parkingList(@FieldMap Map<String, String> map);

    //停车订单详情
    @FormUrlEncoded
    @POST("carpark-service/carPark/subscribeInfo")
    Observable<BaseModel<ParkOrderDetail.DataBean>> subscribeInfo(@FieldMap Map<String, String> map);

    //获取停车场未处理的订单数量
    @FormUrlEncoded
    @POST("carpark-service/carPark/pendingCount")
    Observable<BaseModel<NewOrderMsgBean.DataBean>> pendingCount(@FieldMap Map<String, String> map);

    //我要停车页面

    //预定停车

    //下预定停车订单

    @FormUrlEncoded
    @POST("carpark-service/carPark/subscribe")
    Observable<BaseModel<BookingOrderBean.DataBean>> subscribe(@FieldMap Map<String, String> map);

    //查询预定列表
    @FormUrlEncoded
    @POST("carpark-service/carPark/subscribeList")
    Observable<BaseModel<SubscribeListBean.DataBeanX>> subscribeList(@FieldMap Map<String, String> map);

    //离场

    //获取离场详情
    @FormUrlEncoded
    @POST("carpark-service/carPark/leave")
    Observable<BaseModel<LeaveBean.DataBean>> carParkLeave(@FieldMap Map<String, String> map);

    //停车场主页

    //根据区域搜索停车场
    @FormUrlEncoded
    @POST("carpark-service/carPark/getByRegion")
    Observable<BaseModel<List<BookingPlaceBean.DataBean>>> getByRegion(@FieldMap Map<String, String> map);

    //解绑免密支付
    @FormUrlEncoded
    @POST("carpark-service/carPark/cancelFree")
    Observable<BaseModel<CancelFreeaBean.DataBean>> cancelFree(@FieldMap Map<String, String> map);

    //新增意见反馈
    @FormUrlEncoded
    @POST("carpark-service/feedback/add")
    Observable<BaseModel<String>> feedback(@FieldMap Map<String, String> map);

    //车牌管理

    //获取车牌列表
    @FormUrlEncoded
    @POST("carpark-service/vehicle/myVehicles")
    Observable<BaseModel<List<CarManagementListBean.DataBean>>> myVehicles(@FieldMap Map<String, String> map);

    //入场
    @FormUrlEncoded
    @POST("carpark-service/carPark/getByParkNo")
    Observable<BaseModel<GetByParkNoBean.DataBean>> getByParkNo(@FieldMap Map<String, String> map);

    //添加车牌
    @FormUrlEncoded
    @POST("carpark-service/vehicle/add")
    Observable<BaseModel<String>> addVehicleNo(@FieldMap Map<String, String> map);

    //删除车牌
    @FormUrlEncoded
    @POST("carpark-service/vehicle/del")
    Observable<BaseModel<Object>> delVehicleNo(@FieldMap Map<String, String> map);

    //填入车牌
    @FormUrlEncoded
    @POST("carpark-service/vehicle/vehicleByNo")
    Observable<BaseModel<CarManagementListBean.DataBean>> vehicleByNo(@FieldMap Map<String, String> map);

    //附近地方模块

    //根据地区名查停车场模块
    @FormUrlEncoded
    @POST("carpark-service/region/regionFind")
    Observable<BaseModel<List<SearchParkBean.DataBean>>> regionFind(@FieldMap Map<String, String> map);

    //获取地方模块
    @FormUrlEncoded
    @POST("carpark-service/nearbyType/getTypes")
    Observable<BaseModel<List<NearbyTypeBean.DataBean>>> nearbyTypeGetTypes(@FieldMap Map<String, String> map);

    //获取具体地方模块列表
    @FormUrlEncoded
    @POST("carpark-service/nearby/list")
    Observable<BaseModel<NearBySearchDataBean.DataBeanX>> nearbyList(@FieldMap Map<String, String> map);

    /**
     * Uses the same form-encoded POST pattern as getHomeData, and its reply parses into the same
     * HomeDataBean.DataBean. A handler taking that type, such as HomeView.onGetHomeSuccess, can
     * therefore accept the payload of either call; only the path differs. The server decides which
     * fields the map must carry, not this declaration. Retrofit sends every entry as a form field
     * in the request body, in the map's iteration order, with keys and values percent-encoded. An
     * empty map sends an empty form body.
     */
    @FormUrlEncoded
    @POST("carpark-service/home/region")
    Observable<BaseModel<HomeDataBean.DataBean>> homeRegion(@FieldMap Map<String, String> map);

    //获取区域的救援和充电消息
    @FormUrlEncoded
    @POST("carpark-service/rescueCall/getList")
    Observable<BaseModel<List<Map<String, List<HelperDataBean.DataBean>>>>> rescueCall(@FieldMap Map<String, String> map);

    //获取天气
    @GET("common-service/weather")
    Observable<BaseModel<WeatherBean.DataBeanX>> getWeather(@QueryMap Map<String, String> map);

    //微信支付
    @FormUrlEncoded
    @POST("carpark-service/order/unifiedorder")
    Observable<BaseModel<PayOrderBean.WxPayBean.DataBean>> wxunifiedorder(@FieldMap Map<String, String> map);

    //支付宝支付
    @FormUrlEncoded
    @POST("carpark-service/order/unifiedorder")
    Observable<BaseModel<String>> aliunifiedorder(@FieldMap Map<String, String> map);

    /**
     * Posts the map's entries as form fields to carpark-service/chargeStation/list and parses the
     * reply as a BaseModel holding ChongDianZhuangBean.DataBeanX. A failed request reaches the
     * subscribed observer's onError instead of onNext. A timeout arrives as SocketTimeoutException
     * and a refused connection as ConnectException, and both BaseObserver and ProgressObserver
     * turn these into toasts. A JsonSyntaxException raised while parsing gets no toast from
     * BaseObserver but does get one from ProgressObserver.
     */
    @FormUrlEncoded
    @POST("carpark-service/chargeStation/list")
    Observable<BaseModel<ChongDianZhuangBean.DataBeanX>> chargeStationList(@FieldMap Map<String, String> map);



}
