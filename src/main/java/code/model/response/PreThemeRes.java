/*
 * Gson model of one selectable shop theme with its id, image, preview URL and selection status; it
 * is Serializable so it can be passed in an Intent extra.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 店铺主题：selStatus为"0"时使用中，"1"未使用
 */
public class PreThemeRes implements Serializable {
    @SerializedName("theme_id")
    private String themeId;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("pre_url")
    private String preUrl;
    /**
     * Kept as a string, so comparisons must use the text "0" or "1", not numbers; setSelStatus
     * lets it change after parsing.
     */
    @SerializedName("sel_status")
    private String selStatus;

    public String getThemeId() {
        return themeId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPreUrl() {
        return preUrl;
    }

    public String getSelStatus() {
        return selStatus;
    }

    public void setSelStatus(String selStatus) {
        this.selStatus = selStatus;
    }
}
