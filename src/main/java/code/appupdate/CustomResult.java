/*
 * Serializable holder for the update data returned by the update-check call.
 */
package code.appupdate;

import java.io.Serializable;

public class CustomResult implements Serializable {

    public int versionCode;
    public String versionName;
    public String apkUrl;
    public String updateLog;
    public long apkSize;
    public int update;

}
