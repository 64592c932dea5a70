/*
 * Gson model of one group in the message centre: icon, title, unread count, a web address and the
 * latest Message. Message holds the text, its time and a WordProcessing list that marks coloured
 * ranges of that text. Only unreadNum can be changed after parsing.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息中心的一个消息分组
 */
public class MessageRes {
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("title")
    private String title;
    /**
     * A missing key leaves 0. setUnreadNum is the only setter in the model, so the count can be
     * changed locally without a new response.
     */
    @SerializedName("unread_num")
    private int unreadNum;
    @SerializedName("web_url")
    private String webUrl;
    @SerializedName("message")
    private Message message;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * 分组中最新的一条消息
     */
    public static class Message {
        @SerializedName("content")
        private String content;
        @SerializedName("time")
        private String time;
        /**
         * Null, not empty, when the key is absent, so callers must check it before iterating.
         */
        @SerializedName("word_processing")
        private List<WordProcessing> wordProcessing;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public List<WordProcessing> getWordProcessing() {
            return wordProcessing;
        }
    }

    /**
     * 消息内容中要着色的一段：start从1开始(含)，end不含
     */
    public static class WordProcessing {
        @SerializedName("color")
        private String color;
        @SerializedName("start")
        private int start;
        @SerializedName("end")
        private int end;

        public String getColor() {
            return color;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }
}
