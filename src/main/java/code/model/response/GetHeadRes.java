/*
 * Gson model holding one string, the shop head image read from the "shop_head" JSON key.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 登录页按账号获取的店铺头像
 */
public class GetHeadRes {
    @SerializedName("shop_head")
    private String shopHead;

    public String getShopHead() {
        return shopHead;
    }
}
