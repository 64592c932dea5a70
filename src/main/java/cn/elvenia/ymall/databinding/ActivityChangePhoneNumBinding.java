/*
 * Holds the views of the change phone number layout, two input fields, two texts and the title
 * bar, as final fields. Every static factory hands R.layout.activity_change_phone_num to
 * ViewDataBinding, so the binder mapper picks the implementation; overloads lacking a component
 * add DataBindingUtil's default one.
 */
package cn.elvenia.ymall.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.activity_change_phone_num. It has one included layout and four
 * plain views, all non-null once constructed.
 */
public abstract class ActivityChangePhoneNumBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePhone;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final LayoutTitleBarBackBinding titleBar;

  /**
   * Receives views already located by mapBindings in the implementation; the local field count is
   * forwarded unchanged.
   */
  protected ActivityChangePhoneNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changePhone, EditText code, EditText phone, TextView sendCode,
      LayoutTitleBarBackBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhone = changePhone;
    this.code = code;
    this.phone = phone;
    this.sendCode = sendCode;
    this.titleBar = titleBar;
    // Registers this binding as the title bar's container so its rebind requests pass through
    // here.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and, only when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<ActivityChangePhoneNumBinding>inflateInternal(inflater, R.layout.activity_change_phone_num, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the XML root's layout params are dropped without a parent.
    return ViewDataBinding.<ActivityChangePhoneNumBinding>inflateInternal(inflater, R.layout.activity_change_phone_num, null, false, component);
  }

  public static ActivityChangePhoneNumBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneNumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper produced the implementation for this layout id.
    return (ActivityChangePhoneNumBinding)bind(component, view, R.layout.activity_change_phone_num);
  }
}
