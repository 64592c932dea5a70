/*
 * Gson model holding only the user agreement URL, read from the "user_agreement_url" JSON key.
 */
package code.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 用户协议地址
 */
public class UserAgreementRes {
    @SerializedName("user_agreement_url")
    private String userAgreementUrl;

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }
}
