/*
 * Inherits all WeChat callback handling from JShare's WeChatHandleActivity and adds nothing.
 */
package cn.elvenia.ymall.wxapi;

import cn.jiguang.share.wechat.WeChatHandleActivity;

public class WXEntryActivity extends WeChatHandleActivity {
}
