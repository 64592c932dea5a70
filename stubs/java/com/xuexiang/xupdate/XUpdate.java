// Stand-in for XUpdate (com.xuexiang.xupdate), written from this project's calls.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * Keeps the global update settings, the http service and the failure listener, and hands out
 * update builders.
 */
public final class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private boolean mIsDebug;
    private boolean mIsGet;
    private OnUpdateFailureListener mOnUpdateFailureListener;
    private IUpdateHttpService mIUpdateHttpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    /**
     * This stub ignores the flag; XUpdate keeps it to limit checks to Wi-Fi.
     */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    /**
     * Empty in this stub; XUpdate stores the application here for later update checks.
     */
    public void init(Application application) {
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public boolean isGet() {
        return mIsGet;
    }

    public OnUpdateFailureListener getOnUpdateFailureListener() {
        return mOnUpdateFailureListener;
    }

    public IUpdateHttpService getIUpdateHttpService() {
        return mIUpdateHttpService;
    }
}
