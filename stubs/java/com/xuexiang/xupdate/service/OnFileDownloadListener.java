// Stand-in for XUpdate (com.xuexiang.xupdate), written from this project's calls.
package com.xuexiang.xupdate.service;

import java.io.File;

/**
 * Progress of the apk download, on the main thread.
 */
public interface OnFileDownloadListener {

    void onStart();

    void onProgress(float progress, long total);

    /**
     * @return true to start the installer on the file
     */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
