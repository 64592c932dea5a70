package code.appupdate;

import android.app.Activity;
import android.app.Application;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

public class AppUpdate {

    /**
     * Configures the global XUpdate instance and registers UpdateHttpService as its network layer;
     * it is called from MApplication.onCreate, so it has already run before any call to
     * checkUpdate.
     */
    public static void initUpdate(Application context) {
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)                                               //不限于wifi下检查版本更新
                .isGet(true)                                                    //默认设置使用get请求检查版本
                .isAutoMode(false)                                               //默认设置非自动模式，可根据具体使用配置
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {        //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                    }
                })
                .setIUpdateHttpService(new UpdateHttpService())
                .init(context);
    }

    /**
     * Starts one update check against url for the given activity. The global default is GET, but
     * isGet(false) overrides it for this check, so the request goes through
     * UpdateHttpService.asyncPost. CustomUpdateParser reads the reply and CustomUpdatePrompter,
     * bound to this activity, shows the result.
     */
    public static void checkUpdate(final Activity activity, String url) {

        XUpdate.newBuild(activity)
                .updateUrl(url)
                .updateChecker(new DefaultUpdateChecker() {

                    @Override
                    public void onBeforeCheck() {
                        super.onBeforeCheck();
                    }

                    @Override
                    public void onAfterCheck() {
                        super.onAfterCheck();
                    }
                })
                .isGet(false)
                .updateParser(new CustomUpdateParser())             //自定义实现
                .updatePrompter(new CustomUpdatePrompter(activity))
                .update();
    }
}
