/*
 * Adapts Glide to the image-loading interface that Matisse calls for its picker. Each request
 * builds a new Glide request bound to the given context. The thumbnail methods decode a square
 * bitmap with sides of resize pixels and show the placeholder until it is ready. The full-image
 * methods use the caller's width and height at high priority.
 */
package code.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 用于加载图片，提供给Matisse使用
 */
public class GlideEngine implements ImageEngine {

  /**
   * Decodes a still bitmap and centre-crops it to fill a resize by resize square; the placeholder
   * shows until decoding ends.
   */
  @Override
  public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
      Uri uri) {
    Glide.with(context)
        .asBitmap()
        .load(uri)
        .apply(new RequestOptions()
            .placeholder(placeholder)
            .override(resize, resize)
            .centerCrop())
        .into(imageView);
  }

  /**
   * GIF thumbnails also go through asBitmap, so the grid shows one still frame rather than the
   * animation.
   */
  @Override
  public void loadGifThumbnail(Context context, int resize, Drawable placeholder,
      ImageView imageView, Uri uri) {
    Glide.with(context)
        .asBitmap()
        .load(uri)
        .apply(new RequestOptions()
            .placeholder(placeholder)
            .override(resize, resize)
            .centerCrop())
        .into(imageView);
  }

  @Override
  public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
    // With neither asBitmap nor asGif, Glide picks the decoding from the loaded content.
    Glide.with(context)
        .load(uri)
        .apply(new RequestOptions()
            .override(resizeX, resizeY)
            .priority(Priority.HIGH))
        .into(imageView);
  }

  @Override
  public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
    // asGif decodes the animation so it plays in the preview.
    Glide.with(context)
        .asGif()
        .load(uri)
        .apply(new RequestOptions()
            .override(resizeX, resizeY)
            .priority(Priority.HIGH))
        .into(imageView);
  }

  /**
   * Returning true tells Matisse it may pass GIFs to loadGifImage for animated display.
   */
  @Override
  public boolean supportAnimatedGif() {
    return true;
  }

}
