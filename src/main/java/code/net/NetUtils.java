/*
 * Builds request parameters and checks connectivity for the network layer. getBaseParamMap and
 * getBaseParamParts produce the common fields every request starts from, as a form map or as
 * multipart parts, and callers then add endpoint fields with addTextPart or addFilePart. The
 * connectivity checks feed DisposeUtils, which uses them to choose between a disconnected message
 * and a connection-failed message.
 */
package code.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import code.MApplication;
import code.common.manage.AppDataManage;
import code.common.manage.UserDataManage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NetUtils {

    /**
     * 获取file表单类型
     *
     * @param params   参数list
     * @param key      参数key
     * @param filePath 文件地址
     * @param mimeType 文件的MIME类型
     */
    public static boolean addFilePart(@NonNull List<MultipartBody.Part> params, @NonNull String key, String filePath, String mimeType) {
        // Returns false without touching the list when the path is empty or the file does not
        // exist, so callers can tell that an optional file was skipped.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
                // The file's own name becomes the part's filename, so the server sees the local
                // file name, not the key.
                MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), requestBody);
                params.add(part);
                return true;
            }
        }
        return false;
    }

    /**
     * 获取文本表单类型
     *
     * @param params list
     * @param key    参数key
     * @param value  参数值
     */
    public static void addTextPart(@NonNull List<MultipartBody.Part> params, @NonNull String key, @NonNull String value) {
        // A null filename makes this a plain form field rather than a file upload.
        MultipartBody.Part part = MultipartBody.Part.createFormData(key, null, RequestBody.create(MediaType.parse("text/plain"), value));
        params.add(part);
    }

    /**
     * 描述：获取拼接后的字符串参数
     */
    public static String getRequestData(@NonNull ArrayList<String> list) {
        // Joins entries with ampersands, for example ["a=1", "b=2"] gives "a=1&b=2"; the entries
        // are appended as given, with no URL encoding.
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : list) {
            stringBuffer.append(s);
            stringBuffer.append("&");
        }
        // Drops the trailing ampersand; the size check matters because on an empty list the buffer
        // is empty and deleteCharAt(-1) would throw, so an empty list yields an empty string.
        if (list.size() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    /**
     * Returns a new mutable map on each call, so callers can add fields. The token is sent only
     * while logged in; this field set must stay the same as in getBaseParamParts.
     */
    public static Map<String, String> getBaseParamMap() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "Android");
        params.put("platform_model", android.os.Build.MODEL);
        params.put("platform_version", android.os.Build.VERSION.RELEASE);
        params.put("version_code", String.valueOf(AppDataManage.getVersionCode()));
        params.put("version_name", AppDataManage.getVersionName());

        MApplication application = AppDataManage.getApplication();
        // The token field is left out entirely when not logged in, so endpoints that need it
        // receive no token rather than an empty one.
        if (UserDataManage.isLogin(application)) {
            params.put("token", UserDataManage.getToken(application));
        }

        return params;
    }

    /**
     * The same fields as getBaseParamMap, as text parts for multipart endpoints.
     */
    public static List<MultipartBody.Part> getBaseParamParts() {
        List<MultipartBody.Part> params = new ArrayList<>();
        addTextPart(params, "platform", "Android");
        addTextPart(params, "platform_model", android.os.Build.MODEL);
        addTextPart(params, "platform_version", android.os.Build.VERSION.RELEASE);
        addTextPart(params, "version_code", String.valueOf(AppDataManage.getVersionCode()));
        addTextPart(params, "version_name", AppDataManage.getVersionName());

        MApplication application = AppDataManage.getApplication();
        if (UserDataManage.isLogin(application)) {
            addTextPart(params, "token", UserDataManage.getToken(application));
        }

        return params;
    }

    public static RequestBody textToRequestBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    public static RequestBody fileToRequestBody(String filePath, String mimeType) {
        return RequestBody.create(MediaType.parse(mimeType), new File(filePath));
    }

    /**
     * 判断网络是否有效
     *
     * @return true, if is network connected
     */
    public static boolean isNetworkConnected(Context context) {
        // Any failure here, such as a null context, is reported as no connection rather than
        // thrown.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            return ni != null && ni.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnected = false;
        if (context != null) {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = connManager.getActiveNetworkInfo();
            // Only the type of the active network is checked, not whether it is connected yet; a
            // null context returns false.
            if (activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                isWifiConnected = true;
            }
        }
        return isWifiConnected;
    }
}
