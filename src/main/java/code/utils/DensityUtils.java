/*
 * Static conversions based on the context's display metrics.
 */
package code.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 尺寸转换
 */
public class DensityUtils {

    /**
     * px转sp
     */
    public static float px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale, e.g. 30px at scaledDensity 3 gives 10sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 屏幕宽高(px)，x为宽，y为高
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }
}
