/*
 * Gson model of a shop-info review. The top-level strings hold what was submitted, together with
 * the review status and the remark. The nested Now holds the values currently in effect. Both
 * classes implement Serializable, so the whole object can travel in an Intent extra or a Bundle.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 店铺信息审核状态：applyStatus "0"审核中，"1"通过，"2"驳回；其余为提交的内容
 */
public class MyInfoStatusRes implements Serializable {
    /**
     * setApplyStatus is the only setter, so the status can be changed locally after parsing while
     * the submitted fields stay as parsed.
     */
    @SerializedName("apply_status")
    private String applyStatus;
    @SerializedName("remark")
    private String remark;
    @SerializedName("shop_nickname")
    private String shopNickname;
    @SerializedName("portrait_img")
    private String portraitImg;
    @SerializedName("service_img")
    private String serviceImg;
    @SerializedName("shop_describe")
    private String shopDescribe;
    /**
     * Now must itself be Serializable: Java serialization of the outer object would fail with
     * NotSerializableException if this field held a non-serializable object.
     */
    @SerializedName("now")
    private Now now;

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopNickname() {
        return shopNickname;
    }

    public String getPortraitImg() {
        return portraitImg;
    }

    public String getServiceImg() {
        return serviceImg;
    }

    public String getShopDescribe() {
        return shopDescribe;
    }

    public Now getNow() {
        return now;
    }

    /**
     * 当前生效的店铺信息
     */
    public static class Now implements Serializable {
        @SerializedName("cur_shop_nickname")
        private String curShopNickname;
        @SerializedName("cur_portrait_img")
        private String curPortraitImg;
        @SerializedName("cur_shop_describe")
        private String curShopDescribe;
        @SerializedName("cur_service_img")
        private String curServiceImg;

        public String getCurShopNickname() {
            return curShopNickname;
        }

        public String getCurPortraitImg() {
            return curPortraitImg;
        }

        public String getCurShopDescribe() {
            return curShopDescribe;
        }

        public String getCurServiceImg() {
            return curServiceImg;
        }
    }
}
