/*
 * Gson model of the home screen response. It is flat rather than wrapped in a "data" object: six
 * figures kept as strings, four page URLs and a nested ShareInfo. ShareInfo's title, content, url
 * and img line up one to one with the parameters of CommonUtils.shareUrl, so a share can pass the
 * four getters straight through. No field has a setter, and each stays null when its key is
 * missing.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 首页数据
 */
public class HomeFirstRes {
    @SerializedName("today_order_count")
    private String todayOrderCount;
    @SerializedName("today_turnover")
    private String todayTurnover;
    @SerializedName("in_selling_goods")
    private String inSellingGoods;
    @SerializedName("wait_send_order")
    private String waitSendOrder;
    @SerializedName("complete_order")
    private String completeOrder;
    @SerializedName("total_turnover")
    private String totalTurnover;
    /**
     * The four *_url fields are plain strings; nothing here checks that they are well-formed
     * addresses.
     */
    @SerializedName("search_goods_url")
    private String searchGoodsUrl;
    @SerializedName("goods_manage_url")
    private String goodsManageUrl;
    @SerializedName("order_manage_url")
    private String orderManageUrl;
    @SerializedName("capital_centre_url")
    private String capitalCentreUrl;
    /**
     * Null when the response carries no "share_info" object, so callers must check it before
     * reading its fields.
     */
    @SerializedName("share_info")
    private ShareInfo shareInfo;

    public String getTodayOrderCount() {
        return todayOrderCount;
    }

    public String getTodayTurnover() {
        return todayTurnover;
    }

    public String getInSellingGoods() {
        return inSellingGoods;
    }

    public String getWaitSendOrder() {
        return waitSendOrder;
    }

    public String getCompleteOrder() {
        return completeOrder;
    }

    public String getTotalTurnover() {
        return totalTurnover;
    }

    public String getSearchGoodsUrl() {
        return searchGoodsUrl;
    }

    public String getGoodsManageUrl() {
        return goodsManageUrl;
    }

    public String getOrderManageUrl() {
        return orderManageUrl;
    }

    public String getCapitalCentreUrl() {
        return capitalCentreUrl;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * 分享店铺的内容
     */
    public static class ShareInfo {
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("url")
        private String url;
        @SerializedName("img")
        private String img;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }
    }
}
