/*
 * Wrapper that loads a URL into an ImageView with Glide and the given options.
 */
package code.utils;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class ImageLoadUtils {

    /**
     * 列表中加载网络图片，请求跟随withTarget的生命周期
     */
    public static void setListUrlPic(View withTarget, ImageView into, String url, RequestOptions options) {
        // into() cancels any earlier Glide request on the same ImageView, so a reused list row
        // does not receive an older image.
        Glide.with(withTarget).load(url).apply(options).into(into);
    }
}
