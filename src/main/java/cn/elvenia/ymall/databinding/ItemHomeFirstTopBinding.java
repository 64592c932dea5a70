/*
 * Exposes the head item of the home list as sixteen typed views, set once by the constructor: one
 * CardView, one ImageView and fourteen TextViews. Callers get an instance by inflating
 * R.layout.item_home_first_top, optionally into a parent, or by binding a view already inflated
 * from it. The overloads without a component supply DataBindingUtil's default component and
 * forward to the deprecated forms, which do the work through ViewDataBinding. No field is
 * reassigned after construction, so the same view objects stay in place for the binding's life.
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
 * Typed view holder for R.layout.item_home_first_top, the head item of the home list: shop,
 * figures and entry tiles.
 */
public abstract class ItemHomeFirstTopBinding extends ViewDataBinding {
  /**
   * The only CardView among the fields; its type must match the view in slot 5 of the concrete
   * binding.
   */
  @NonNull
  public final CardView b;

  @NonNull
  public final TextView capitalCentre;

  @NonNull
  public final TextView completeOrder;

  @NonNull
  public final TextView dataCentre;

  @NonNull
  public final TextView goodsManage;

  @NonNull
  public final TextView inSellingGoods;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView orderManage;

  @NonNull
  public final TextView searchGoods;

  @NonNull
  public final TextView shareShop;

  /**
   * The only ImageView; every other field except b is a TextView.
   */
  @NonNull
  public final ImageView shopHead;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView todayOrder;

  @NonNull
  public final TextView todayTurnover;

  @NonNull
  public final TextView totalTurnover;

  @NonNull
  public final TextView waitSendOrder;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and the subclass
   * reorders its slots to fit. Adding a view means changing this list, the fields and the
   * subclass's casts together.
   */
  protected ItemHomeFirstTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView b, TextView capitalCentre, TextView completeOrder, TextView dataCentre,
      TextView goodsManage, TextView inSellingGoods, TextView message, TextView orderManage,
      TextView searchGoods, TextView shareShop, ImageView shopHead, TextView shopName,
      TextView todayOrder, TextView todayTurnover, TextView totalTurnover, TextView waitSendOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.capitalCentre = capitalCentre;
    this.completeOrder = completeOrder;
    this.dataCentre = dataCentre;
    this.goodsManage = goodsManage;
    this.inSellingGoods = inSellingGoods;
    this.message = message;
    this.orderManage = orderManage;
    this.searchGoods = searchGoods;
    this.shareShop = shareShop;
    this.shopHead = shopHead;
    this.shopName = shopName;
    this.todayOrder = todayOrder;
    this.todayTurnover = todayTurnover;
    this.totalTurnover = totalTurnover;
    this.waitSendOrder = waitSendOrder;
  }

  /**
   * A non-null root with attachToRoot false lends only layout params to the top view, which a list
   * adapter needs; true also adds the item to root.
   */
  @NonNull
  public static ItemHomeFirstTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFirstTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFirstTopBinding>inflateInternal(inflater, R.layout.item_home_first_top, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the item is neither attached nor given parent layout params.
   */
  @NonNull
  public static ItemHomeFirstTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFirstTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFirstTopBinding>inflateInternal(inflater, R.layout.item_home_first_top, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from item_home_first_top, since the mapping is
   * looked up by that layout id.
   */
  public static ItemHomeFirstTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding ViewDataBinding.bind makes for this layout id, cast to this type.
   */
  @Deprecated
  public static ItemHomeFirstTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeFirstTopBinding)bind(component, view, R.layout.item_home_first_top);
  }
}
