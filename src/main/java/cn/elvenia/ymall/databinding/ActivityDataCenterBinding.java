/*
 * Holds the views of the data center layout, eight number texts, the title bar and an unexpected
 * display include, as final fields. The static factories all pass R.layout.activity_data_center to
 * ViewDataBinding, which uses the binder mapper to build or attach the implementation. The
 * overloads without a component fill in DataBindingUtil's default one.
 */
package cn.elvenia.ymall.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.activity_data_center. It has two included layouts and eight plain
 * views, all non-null once constructed.
 */
public abstract class ActivityDataCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView inSellingGoods;

  /**
   * Binding of an included layout, held like the title bar and registered as contained in the
   * constructor.
   */
  @NonNull
  public final LayoutUnexpectedDisplayBinding layoutUnexpectedDisplay;

  @NonNull
  public final TextView prepaidMoney;

  @NonNull
  public final TextView prepaidOrder;

  @NonNull
  public final LayoutTitleBarBackBinding titleBar;

  @NonNull
  public final TextView todayMakeOrder;

  @NonNull
  public final TextView todayTransactionAmount;

  @NonNull
  public final TextView waitSendOrder;

  @NonNull
  public final TextView yesterdayMakeOrder;

  @NonNull
  public final TextView yesterdayTransactionAmount;

  /**
   * Receives views located by mapBindings in the implementation; the local field count, two there,
   * passes on unchanged.
   */
  protected ActivityDataCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inSellingGoods, LayoutUnexpectedDisplayBinding layoutUnexpectedDisplay,
      TextView prepaidMoney, TextView prepaidOrder, LayoutTitleBarBackBinding titleBar,
      TextView todayMakeOrder, TextView todayTransactionAmount, TextView waitSendOrder,
      TextView yesterdayMakeOrder, TextView yesterdayTransactionAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inSellingGoods = inSellingGoods;
    this.layoutUnexpectedDisplay = layoutUnexpectedDisplay;
    // Makes this binding the container of the unexpected display, so that include's rebind
    // requests come through here.
    setContainedBinding(this.layoutUnexpectedDisplay);
    this.prepaidMoney = prepaidMoney;
    this.prepaidOrder = prepaidOrder;
    this.titleBar = titleBar;
    // The title bar is registered the same way; both includes share this binding as container.
    setContainedBinding(this.titleBar);
    this.todayMakeOrder = todayMakeOrder;
    this.todayTransactionAmount = todayTransactionAmount;
    this.waitSendOrder = waitSendOrder;
    this.yesterdayMakeOrder = yesterdayMakeOrder;
    this.yesterdayTransactionAmount = yesterdayTransactionAmount;
  }

  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityDataCenterBinding>inflateInternal(inflater, R.layout.activity_data_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the XML root's layout params are not applied.
    return ViewDataBinding.<ActivityDataCenterBinding>inflateInternal(inflater, R.layout.activity_data_center, null, false, component);
  }

  public static ActivityDataCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binder mapper returned the implementation for this layout id.
    return (ActivityDataCenterBinding)bind(component, view, R.layout.activity_data_center);
  }
}
