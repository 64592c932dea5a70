/*
 * Gson model with the shop nickname and portrait image URL, both null when their keys are missing.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 我的页面的店铺名和头像
 */
public class MyInfoRes {
    @SerializedName("shop_nickname")
    private String shopNickname;
    @SerializedName("portrait_img")
    private String portraitImg;

    public String getShopNickname() {
        return shopNickname;
    }

    public String getPortraitImg() {
        return portraitImg;
    }
}
