/*
 * Gson model of the shop returned after login or registration: a token, shop profile strings and a
 * nested Jurisdiction of permission flags. AppHarness hands the parsed object to
 * UserDataManage.setUserInfo to store a login, so this is the shape in which a login is kept. No
 * field has a setter.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 登录/注册返回的店铺信息
 */
public class LoginRes {
    /**
     * The token and the other strings are null when their keys are missing; nothing here checks
     * that a token was returned.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("shop_phone")
    private String shopPhone;
    @SerializedName("shop_nickname")
    private String shopNickname;
    @SerializedName("portrait_img")
    private String portraitImg;
    @SerializedName("user_code")
    private String userCode;
    @SerializedName("shop_describe")
    private String shopDescribe;
    @SerializedName("jurisdiction")
    private Jurisdiction jurisdiction;

    public String getToken() {
        return token;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShopNickname() {
        return shopNickname;
    }

    public String getPortraitImg() {
        return portraitImg;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getShopDescribe() {
        return shopDescribe;
    }

    public Jurisdiction getJurisdiction() {
        return jurisdiction;
    }

    /**
     * 权限，1为有权限
     */
    public static class Jurisdiction {
        /**
         * The flags are ints, so a missing key leaves Java's default 0, which reads as no
         * permission under the rule above.
         */
        @SerializedName("item")
        private int item;
        @SerializedName("order")
        private int order;
        @SerializedName("message")
        private int message;
        @SerializedName("shop_template")
        private int shopTemplate;
        @SerializedName("user_detail")
        private int userDetail;
        @SerializedName("change_phone")
        private int changePhone;

        public int getItem() {
            return item;
        }

        public int getOrder() {
            return order;
        }

        public int getMessage() {
            return message;
        }

        public int getShopTemplate() {
            return shopTemplate;
        }

        public int getUserDetail() {
            return userDetail;
        }

        public int getChangePhone() {
            return changePhone;
        }
    }
}
