/*
 * Gson model carrying one string, the message text from the "content" JSON key.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 首页即时消息
 */
public class InstantMessageRes {
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
