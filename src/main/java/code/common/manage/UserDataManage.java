/*
 * Keeps the logged-in shop's profile and permission flags in memory, mirrored to the user-info
 * preference file obtained from SpManage. The constructor loads every field from that file. Each
 * setter updates the field and writes the same value through, so getters never touch storage.
 * setUserInfo copies a LoginRes through those setters. clear wipes the file and reloads, returning
 * every field to the stored defaults. Login status is simply whether the token is non-empty.
 */
package code.common.manage;

import android.content.Context;
import android.text.TextUtils;

import code.common.sp.SP;
import code.model.response.LoginRes;

/**
 * 用户信息配置
 */
public class UserDataManage {

    /**
     * Preference keys for the profile strings; changing them orphans values already saved under
     * the old keys.
     */
    private static final String TOKEN = "Token";
    private static final String SHOP_PHONE = "ShopPhone";
    private static final String SHOP_NICKNAME = "ShopNickname";
    private static final String PORTRAIT_IMG = "PortraitImg";
    private static final String USER_CODE = "UserCode";
    private static final String SHOP_DESCRIBE = "ShopDescribe";

    /**
     * Preference keys for the six permission integers.
     */
    private static final String J_ITEM = "JItem";
    private static final String J_ORDER = "JOrder";
    private static final String J_MESSAGE = "JMessage";
    private static final String J_SHOP_TEMPLATE = "JShopTemplate";
    private static final String J_USER_DETAIL = "JUserDetail";
    private static final String J_CHANGE_PHONE = "JChangePhone";


    private static UserDataManage instance;
    private SP mUserInfoSp;

    private String token;//登录返回的token
    private String shopPhone;//店铺电话
    private String shopNickname;//店铺名
    private String portraitImg;//店铺logo图片
    private String userCode;//店铺邀请码
    private String shopDescribe;//店铺简介
    /**
     * Permission values: only 1 counts as granted; -1 is stored when no value or no permission
     * block is present.
     */
    private int jurisdictionItem;
    private int jurisdictionOrder;
    private int jurisdictionMessage;
    private int jurisdictionShopTemplate;
    private int jurisdictionUserDetail;
    private int jurisdictionChangePhone;

    /**
     * Lazily created with double-checked locking; the context from the first call decides which
     * preference file backs the instance.
     */
    public static UserDataManage getInstance(Context context) {
        if (instance == null)
            synchronized (UserDataManage.class) {
                if (instance == null) instance = new UserDataManage(context);
            }
        return instance;
    }

    public static String getToken(Context context) {
        return getInstance(context).getToken();
    }

    public static boolean isLogin(Context context) {
        // A null or empty token both count as logged out.
        return !TextUtils.isEmpty(getInstance(context).getToken());
    }

    private UserDataManage(Context context) {
        mUserInfoSp = SpManage.getUserInfoSp(context);
        initData();
    }

    public void clear() {
        // The file is cleared before initData runs, so the reload sees no keys, and every
        // permission becomes -1 and every string the SP default.
        mUserInfoSp.clear();
        initData();
    }

    private void initData() {
        token = mUserInfoSp.getString(TOKEN);
        shopPhone = mUserInfoSp.getString(SHOP_PHONE);
        shopNickname = mUserInfoSp.getString(SHOP_NICKNAME);
        portraitImg = mUserInfoSp.getString(PORTRAIT_IMG);
        userCode = mUserInfoSp.getString(USER_CODE);
        shopDescribe = mUserInfoSp.getString(SHOP_DESCRIBE);
        // -1 is the fallback when the key is absent, which makes the matching isJurisdiction check
        // false.
        jurisdictionItem = mUserInfoSp.getInt(J_ITEM, -1);
        jurisdictionOrder = mUserInfoSp.getInt(J_ORDER, -1);
        jurisdictionMessage = mUserInfoSp.getInt(J_MESSAGE, -1);
        jurisdictionShopTemplate = mUserInfoSp.getInt(J_SHOP_TEMPLATE, -1);
        jurisdictionUserDetail = mUserInfoSp.getInt(J_USER_DETAIL, -1);
        jurisdictionChangePhone = mUserInfoSp.getInt(J_CHANGE_PHONE, -1);
    }

    /**
     * A null res changes nothing, so previous user data stays in place. Each setter writes to
     * storage separately, one key at a time.
     */
    public static void setUserInfo(Context context, LoginRes res) {
        UserDataManage instance = UserDataManage.getInstance(context);
        if (res != null) {
            instance.setToken(res.getToken());
            instance.setShopPhone(res.getShopPhone());
            instance.setShopNickname(res.getShopNickname());
            instance.setPortraitImg(res.getPortraitImg());
            instance.setUserCode(res.getUserCode());
            instance.setShopDescribe(res.getShopDescribe());
            // A missing permission block resets all six flags to -1 instead of keeping the
            // previous user's permissions.
            LoginRes.Jurisdiction jurisdiction = res.getJurisdiction();
            if (jurisdiction != null) {
                instance.setJurisdictionItem(jurisdiction.getItem());
                instance.setJurisdictionOrder(jurisdiction.getOrder());
                instance.setJurisdictionMessage(jurisdiction.getMessage());
                instance.setJurisdictionShopTemplate(jurisdiction.getShopTemplate());
                instance.setJurisdictionUserDetail(jurisdiction.getUserDetail());
                instance.setJurisdictionChangePhone(jurisdiction.getChangePhone());
            }else {
                instance.setJurisdictionItem(-1);
                instance.setJurisdictionOrder(-1);
                instance.setJurisdictionMessage(-1);
                instance.setJurisdictionShopTemplate(-1);
                instance.setJurisdictionUserDetail(-1);
                instance.setJurisdictionChangePhone(-1);
            }
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        // Writes through immediately, so a new instance built from the same file sees the token.
        mUserInfoSp.setString(TOKEN, token);
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
        mUserInfoSp.setString(SHOP_PHONE, shopPhone);
    }

    public String getShopNickname() {
        return shopNickname;
    }

    public void setShopNickname(String shopNickname) {
        this.shopNickname = shopNickname;
        mUserInfoSp.setString(SHOP_NICKNAME, shopNickname);
    }

    public String getPortraitImg() {
        return portraitImg;
    }

    public void setPortraitImg(String portraitImg) {
        this.portraitImg = portraitImg;
        mUserInfoSp.setString(PORTRAIT_IMG, portraitImg);
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
        mUserInfoSp.setString(USER_CODE, userCode);
    }

    public String getShopDescribe() {
        return shopDescribe;
    }

    public void setShopDescribe(String shopDescribe) {
        this.shopDescribe = shopDescribe;
        mUserInfoSp.setString(SHOP_DESCRIBE, shopDescribe);
    }

    public boolean isJurisdictionItem() {
        // Only exactly 1 grants access; 0, -1 or any other number all return false.
        return jurisdictionItem == 1;
    }

    public void setJurisdictionItem(int jurisdictionItem) {
        this.jurisdictionItem = jurisdictionItem;
        mUserInfoSp.setInt(J_ITEM, jurisdictionItem);
    }

    public boolean isJurisdictionOrder() {
        return jurisdictionOrder == 1;
    }

    public void setJurisdictionOrder(int jurisdictionOrder) {
        this.jurisdictionOrder = jurisdictionOrder;
        mUserInfoSp.setInt(J_ORDER, jurisdictionOrder);
    }

    public boolean isJurisdictionMessage() {
        return jurisdictionMessage == 1;
    }

    public void setJurisdictionMessage(int jurisdictionMessage) {
        this.jurisdictionMessage = jurisdictionMessage;
        mUserInfoSp.setInt(J_MESSAGE, jurisdictionMessage);
    }

    public boolean isJurisdictionShopTemplate() {
        return jurisdictionShopTemplate == 1;
    }

    public void setJurisdictionShopTemplate(int jurisdictionShopTemplate) {
        this.jurisdictionShopTemplate = jurisdictionShopTemplate;
        mUserInfoSp.setInt(J_SHOP_TEMPLATE, jurisdictionShopTemplate);
    }

    public boolean isJurisdictionUserDetail() {
        return jurisdictionUserDetail == 1;
    }

    public void setJurisdictionUserDetail(int jurisdictionUserDetail) {
        this.jurisdictionUserDetail = jurisdictionUserDetail;
        mUserInfoSp.setInt(J_USER_DETAIL, jurisdictionUserDetail);
    }

    public boolean isJurisdictionChangePhone() {
        return jurisdictionChangePhone == 1;
    }

    public void setJurisdictionChangePhone(int jurisdictionChangePhone) {
        this.jurisdictionChangePhone = jurisdictionChangePhone;
        mUserInfoSp.setInt(J_CHANGE_PHONE, jurisdictionChangePhone);
    }
}
