/*
 * Declares the app's server endpoints as a Retrofit service interface; Retrofit builds the
 * implementation from the annotations, so only the POST paths reach the server, not the method
 * names. Most endpoints send their arguments as a URL-encoded form body built from the field map,
 * while register and changeMyInfo send a multipart body so files can be attached. Each method only
 * returns an unsent Call: nothing goes out until the caller enqueues or executes it, and a Call
 * can run only once, so a retry needs clone(). appUpdate takes Object values, which Retrofit turns
 * into strings before encoding; a null value in any field map makes Retrofit throw when the
 * request is built.
 */
package code.net;

import code.appupdate.CustomResult;
import code.model.response.BaseRes;
import code.model.response.DataCentreRes;
import code.model.response.GetHeadRes;
import code.model.response.HomeFirstRes;
import code.model.response.InstantMessageRes;
import code.model.response.LoginRes;
import code.model.response.MessageRes;
import code.model.response.MyInfoRes;
import code.model.response.MyInfoStatusRes;
import code.model.response.PreThemeRes;
import code.model.response.UserAgreementRes;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 网络请求接口
 */
public interface NetClient {
    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("My/log_out")
    Call<BaseRes<Object>> logout(@FieldMap Map<String, String> params);

    /**
     * 获取用户协议
     */
    @FormUrlEncoded
    @POST("Protocol/protocol_url")
    Call<BaseRes<UserAgreementRes>> getUserAgreement(@FieldMap Map<String, String> params);

    /**
     * 注册
     */
    @Multipart
    @POST("Register/register")
    Call<BaseRes<LoginRes>> register(@Part List<MultipartBody.Part> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("Login/login")
    Call<BaseRes<LoginRes>> login(@FieldMap Map<String, String> params);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("Register/send_verification_code")
    Call<BaseRes<Object>> sendCode(@FieldMap Map<String, String> params);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("Login/save_password")
    Call<BaseRes<Object>> forgetPassword(@FieldMap Map<String, String> params);


    /**
     * 首页获取数据
     */
    @FormUrlEncoded
    @POST("Index/index")
    Call<BaseRes<HomeFirstRes>> getHomeFirstData(@FieldMap Map<String, String> params);

    /**
     * 即时消息列表
     */
    @FormUrlEncoded
    @POST("index/message")
    Call<BaseRes<List<InstantMessageRes>>> getInstantMessage(@FieldMap Map<String, String> params);

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("Message/index")
    Call<BaseRes<List<MessageRes>>> getMessageList(@FieldMap Map<String, String> params);

    /**
     * 模板详情（预览）
     */
    @FormUrlEncoded
    @POST("Preview/index")
    Call<BaseRes<List<PreThemeRes>>> getPreTheme(@FieldMap Map<String, String> params);

    /**
     * 选择模板
     */
    @FormUrlEncoded
    @POST("Preview/save_preview")
    Call<BaseRes<Object>> selectTheme(@FieldMap Map<String, String> params);

    /**
     * 获取个人信息
     */
    @FormUrlEncoded
    @POST("My/index")
    Call<BaseRes<MyInfoRes>> getMyInfo(@FieldMap Map<String, String> params);

    /**
     * 修改个人信息
     */
    @Multipart
    @POST("My/save_info")
    Call<BaseRes<MyInfoStatusRes>> changeMyInfo(@Part List<MultipartBody.Part> params);

    /**
     * 获取个人信息审核状态
     */
    @FormUrlEncoded
    @POST("My/audit_detail")
    Call<BaseRes<MyInfoStatusRes>> getMyInfoStatus(@FieldMap Map<String, String> params);

    /**
     * 获取数据中心数据
     */
    @FormUrlEncoded
    @POST("ShopCenter/index")
    Call<BaseRes<DataCentreRes>> getDataCentre(@FieldMap Map<String, String> params);

    /**
     * 版本更新
     */
    @FormUrlEncoded
    @POST("AppDetail/index")
    Call<BaseRes<CustomResult>> appUpdate(@FieldMap Map<String, Object> params);

    /**
     * 获取头像
     */
    @FormUrlEncoded
    @POST("login/get_portrait_img")
    Call<BaseRes<GetHeadRes>> getHead(@FieldMap Map<String, String> params);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("My/save_password")
    Call<BaseRes<Object>> changePassword(@FieldMap Map<String, String> params);

    /**
     * 修改手机
     */
    @FormUrlEncoded
    @POST("My/save_phone")
    Call<BaseRes<Object>> changePhone(@FieldMap Map<String, String> params);


    /**
     * Entry point for the endpoints above. Form endpoints take the map from
     * NetUtils.getBaseParamMap and multipart ones take the part list from
     * NetUtils.getBaseParamParts, with endpoint fields added by the caller. Every reply is wrapped
     * in BaseRes, whose result code Net1CallBack checks before onSuccess runs. The paths are
     * relative, so each is appended to the base URL held in NetManage.
     */
    class Builder {
        /**
         * Returns the proxy cached by NetManage, so repeated calls share one Retrofit instance,
         * one OkHttp client and one base URL instead of rebuilding them per request; the lookup is
         * lazy, so the first call pays for building the client and the Gson converter.
         */
        public static NetClient getMainService() {
            return NetManage.getInstance().getMainServer(NetClient.class);
        }
    }
}
