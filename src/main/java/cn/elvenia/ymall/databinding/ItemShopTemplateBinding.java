/*
 * Gives callers a typed handle on the card and image views of R.layout.item_shop_template. The
 * handle is built either by inflating the layout or by wrapping a view that is already inflated.
 * Each short overload supplies DataBindingUtil's default component and delegates to the deprecated
 * overload that names the layout. Every route therefore ends in inflateInternal or the library's
 * bind lookup.
 */
package cn.elvenia.ymall.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.item_shop_template, one template card.
 */
public abstract class ItemShopTemplateBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 0.
   */
  protected ItemShopTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.img = img;
  }

  @NonNull
  public static ItemShopTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which is null unless one was set
    // on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view itself.
    return ViewDataBinding.<ItemShopTemplateBinding>inflateInternal(inflater, R.layout.item_shop_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view unattached and without parent layout params, so
    // the caller decides where it goes.
    return ViewDataBinding.<ItemShopTemplateBinding>inflateInternal(inflater, R.layout.item_shop_template, null, false, component);
  }

  public static ItemShopTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an inflated item_shop_template layout.
    return (ItemShopTemplateBinding)bind(component, view, R.layout.item_shop_template);
  }
}
