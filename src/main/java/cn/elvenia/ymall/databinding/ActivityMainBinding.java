/*
 * Holds the main screen's views as final typed fields: one FrameLayout, four LinearLayouts, four
 * ImageViews, four TextViews and one plain View. An instance is made either by inflate, which
 * builds a new tree from R.layout.activity_main, or by bind, which attaches to a tree already
 * inflated. Both use the default component when the caller gives none.
 */
package cn.elvenia.ymall.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.activity_main. It has fourteen plain views and no includes, so no
 * contained bindings are registered.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout first;

  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final ImageView iconMy;

  @NonNull
  public final ImageView iconShopPre;

  @NonNull
  public final LinearLayout message;

  /**
   * Typed as a plain View, so only View methods such as setVisibility can be used without a cast.
   */
  @NonNull
  public final View messageDot;

  @NonNull
  public final LinearLayout my;

  @NonNull
  public final LinearLayout shopPre;

  @NonNull
  public final TextView titleFirst;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final TextView titleMy;

  @NonNull
  public final TextView titleShopPre;

  /**
   * The views arrive in alphabetical field order. The subclass must put each slot in the right
   * position, and two views of the same type swapped by mistake would still compile.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout first, FrameLayout homeContent, ImageView iconFirst, ImageView iconMessage,
      ImageView iconMy, ImageView iconShopPre, LinearLayout message, View messageDot,
      LinearLayout my, LinearLayout shopPre, TextView titleFirst, TextView titleMessage,
      TextView titleMy, TextView titleShopPre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.homeContent = homeContent;
    this.iconFirst = iconFirst;
    this.iconMessage = iconMessage;
    this.iconMy = iconMy;
    this.iconShopPre = iconShopPre;
    this.message = message;
    this.messageDot = messageDot;
    this.my = my;
    this.shopPre = shopPre;
    this.titleFirst = titleFirst;
    this.titleMessage = titleMessage;
    this.titleMy = titleMy;
    this.titleShopPre = titleShopPre;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned tree stands alone until the caller adds its root
    // somewhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
