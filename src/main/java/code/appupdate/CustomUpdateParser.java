/*
 * Turns the update server's JSON into the update library's UpdateEntity, deciding from the update
 * flag and the version code whether to offer an update and whether to force it.
 */
package code.appupdate;

import code.common.manage.AppDataManage;
import code.utils.CommonUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 解析UpdateHttpService返回的CustomResult json（无数据时为"null"）
 */
public class CustomUpdateParser implements IUpdateParser {

    /**
     * update为0时不更新，为2时强制更新；服务器版本号大于当前版本号才算有更新
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        CustomResult result = CommonUtils.getGson().fromJson(json, CustomResult.class);
        // Gson returns null for the literal null body, so that case reports no update rather than
        // throwing.
        if (result == null) {
            return new UpdateEntity().setHasUpdate(false);
        }
        // Example: update 1, server versionCode 12 and installed 11 gives an optional update;
        // update 2 makes it forced; if the installed code is already 12, no update is offered
        // whatever the flag.
        return new UpdateEntity()
                .setHasUpdate(result.update != 0 && result.versionCode > AppDataManage.getVersionCode())
                .setForce(result.update == 2)
                .setVersionName(result.versionName)
                .setUpdateContent(result.updateLog)
                .setDownloadUrl(result.apkUrl);
    }
}
