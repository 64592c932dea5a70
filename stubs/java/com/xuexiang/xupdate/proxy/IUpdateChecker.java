// Stand-in for XUpdate (com.xuexiang.xupdate), written from this project's calls.
package com.xuexiang.xupdate.proxy;

/**
 * Told before the version info is requested and after its answer (or error) arrives.
 */
public interface IUpdateChecker {

    void onBeforeCheck();

    void onAfterCheck();
}
