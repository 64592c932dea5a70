// Stand-in for JShare (cn.jiguang.share), written from this project's calls.
package cn.jiguang.share.android.api;

/**
 * What to share.
 */
public class ShareParams {

    private String mTitle;
    private String mText;
    private String mUrl;

    /**
     * Ignored here, while JShare builds the shared message by this type.
     */
    public ShareParams setShareType(int shareType) {
        return this;
    }

    public ShareParams setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareParams setText(String text) {
        mText = text;
        return this;
    }

    public ShareParams setUrl(String url) {
        mUrl = url;
        return this;
    }

    public ShareParams setImageUrl(String imageUrl) {
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public String getUrl() {
        return mUrl;
    }
}
