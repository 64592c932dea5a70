/*
 * Sets up app-wide services once per process. The static block installs default SmartRefreshLayout
 * header and footer factories before any instance method runs, so every refresh layout created
 * later gets the same styled header and footer. onCreate then initializes the app data holder,
 * registers activity lifecycle tracking, starts JPush, starts JShare with WeChat credentials and
 * configures the XUpdate checker.
 */
package code;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;
import cn.elvenia.ymall.R;

import code.appupdate.AppUpdate;
import code.common.manage.ActivityLifecycleManage;
import code.common.manage.AppDataManage;
import code.utils.DensityUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 整个应用期间最先初始化的方法
 */
public class MApplication extends Application {

    static {
        //静态代码块可以在任何方法执行前进行执行初始化

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Resources are fetched per call from the context the layout supplies, so the
            // dimension values match that context's configuration.
            Resources resources = context.getResources();
            // Each size and margin is read from a dimension resource with getDimension, which
            // returns pixels, and is then converted by DensityUtils.px2sp before being passed to
            // the header setter; the sp_ and dp_ resources go through this same conversion.
            return new ClassicsHeader(context)
                    //不显示上次刷新时间
                    .setEnableLastTime(false)
                    //强调颜色
                    .setAccentColor(Color.parseColor("#474747"))
                    //转化样式
                    .setSpinnerStyle(SpinnerStyle.Translate)
                    //时间文字的大小
                    .setTextSizeTime(DensityUtils.px2sp(context, resources.getDimension(R.dimen.sp_10)))
                    //标题的大小
                    .setTextSizeTitle(DensityUtils.px2sp(context, resources.getDimension(R.dimen.sp_16)))
                    //图标大小
                    .setDrawableArrowSize(DensityUtils.px2sp(context, resources.getDimension(R.dimen.dp_20)))
                    .setDrawableProgressSize(DensityUtils.px2sp(context, resources.getDimension(R.dimen.dp_20)))
                    //刷新时文本上下的间距
                    .setTextTimeMarginTop(DensityUtils.px2sp(context, resources.getDimension(R.dimen.dp_2)))
                    //刷新时图标到标题之间的间距
                    .setDrawableMarginRight(DensityUtils.px2sp(context, resources.getDimension(R.dimen.dp_20)));
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> new ClassicsFooter(context).setAccentColor(Color.parseColor("#474747")));


    }

    /**
     * Runs once, after the static block has already set the refresh factories.
     */
    @Override
    public void onCreate() {
        // super.onCreate must run before the app's own setup.
        super.onCreate();
        //应用全局上下文初始化
        AppDataManage.init(this);
        //内存管理
        registerActivityLifecycleCallbacks(ActivityLifecycleManage.getInstance());

        //极光推送初始化
        JPushInterface.init(this);
        // Debug logging is switched off only after JPush has been initialized.
        JPushInterface.setDebugMode(false); //关闭调试模式

        // 设置微信 app id、app secret
        PlatformConfig platformConfig = new PlatformConfig();
        // The WeChat id and secret are stored in the config object so they are available when
        // JShare initializes on the next line.
        platformConfig.setWechat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // JShare receives the WeChat config here; WXEntryActivity relies on this setup for its
        // WeChat callbacks.
        JShareInterface.init(this, platformConfig);
        JShareInterface.setDebugMode(false); //关闭调试模式

        //app更新
        AppUpdate.initUpdate(this);
    }
}
