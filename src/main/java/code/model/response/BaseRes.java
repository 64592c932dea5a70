/*
 * Generic Gson envelope for API responses; a field missing from the JSON keeps its Java default,
 * so a missing result reads as 0, which is not success.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的外层结构：result为1时成功，msg为提示，data为数据
 */
public class BaseRes<T> {
    @SerializedName("result")
    private int result;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The type of data depends on the type token the caller gave Gson; it is null when the
     * response has no data field.
     */
    public T getData() {
        return data;
    }
}
