/*
 * Gives the selected theme item typed access to its CardView, image and badge text. It offers the
 * same inflate and bind entry points as the other item bindings, built on
 * R.layout.item_home_shop_pre_sel. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding. No field changes after
 * construction.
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
import android.widget.TextView;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.item_home_shop_pre_sel, the theme in use with its badge.
 */
public abstract class ItemHomeShopPreSelBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView sel;

  /**
   * A subclass supplies card, img and sel in this order; each field is assigned once.
   */
  protected ItemHomeShopPreSelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView img, TextView sel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.img = img;
    this.sel = sel;
  }

  /**
   * With a non-null root and attachToRoot false, root only gives layout params to the item, as a
   * list adapter needs; true also adds it to root.
   */
  @NonNull
  public static ItemHomeShopPreSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeShopPreSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeShopPreSelBinding>inflateInternal(inflater, R.layout.item_home_shop_pre_sel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item is not attached and has no parent layout params.
   */
  @NonNull
  public static ItemHomeShopPreSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeShopPreSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeShopPreSelBinding>inflateInternal(inflater, R.layout.item_home_shop_pre_sel, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from item_home_shop_pre_sel, since the mapping is
   * looked up by that layout id.
   */
  public static ItemHomeShopPreSelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id to this type.
   */
  @Deprecated
  public static ItemHomeShopPreSelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeShopPreSelBinding)bind(component, view, R.layout.item_home_shop_pre_sel);
  }
}
