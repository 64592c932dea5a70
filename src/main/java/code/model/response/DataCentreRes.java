/*
 * Gson model for the data-centre figures. The outer object only holds the nested Data under the
 * "data" key. Data maps each snake_case JSON key to a String field that is read through a getter,
 * so counts and turnover amounts reach the caller exactly as the server wrote them.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 数据中心
 */
public class DataCentreRes {
    /**
     * Stays null when the response has no "data" key, so callers must check getData() before
     * reading any figure.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * 数据中心的各项数据
     */
    public static class Data {
        /**
         * Each field is null when its key is absent, since Gson only sets the keys it finds.
         */
        @SerializedName("today_turnover")
        private String todayTurnover;
        @SerializedName("today_order_count")
        private String todayOrderCount;
        @SerializedName("yesterday_turnover")
        private String yesterdayTurnover;
        @SerializedName("yesterday_order_count")
        private String yesterdayOrderCount;
        @SerializedName("wait_send_order")
        private String waitSendOrder;
        @SerializedName("in_selling_goods")
        private String inSellingGoods;
        @SerializedName("complete_order")
        private String completeOrder;
        @SerializedName("total_turnover")
        private String totalTurnover;

        public String getTodayTurnover() {
            return todayTurnover;
        }

        public String getTodayOrderCount() {
            return todayOrderCount;
        }

        public String getYesterdayTurnover() {
            return yesterdayTurnover;
        }

        public String getYesterdayOrderCount() {
            return yesterdayOrderCount;
        }

        public String getWaitSendOrder() {
            return waitSendOrder;
        }

        public String getInSellingGoods() {
            return inSellingGoods;
        }

        public String getCompleteOrder() {
            return completeOrder;
        }

        public String getTotalTurnover() {
            return totalTurnover;
        }
    }
}
