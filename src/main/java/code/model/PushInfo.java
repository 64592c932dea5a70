/*
 * Gson target for a push payload's extra fields; only type is read.
 */
package code.model;

import com.google.gson.annotations.SerializedName;

/**
 * 推送附加字段，type为"1"时表示有新消息
 */
public class PushInfo {
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }
}
