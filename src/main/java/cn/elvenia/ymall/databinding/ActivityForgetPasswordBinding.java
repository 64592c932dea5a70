/*
 * Holds the views of the forget password layout, phone and code fields, two new password fields
 * with show or hide icons, two action texts and the title bar, as final fields. Each static
 * factory passes R.layout.activity_forget_password to ViewDataBinding, letting the binder mapper
 * create or attach the implementation; the shorter overloads only supply DataBindingUtil's default
 * component.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.activity_forget_password. It has one included layout and eight
 * plain views, all non-null once constructed.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePs;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText newPs;

  @NonNull
  public final EditText newPsAgain;

  @NonNull
  public final ImageView newPsAgainShowOrHide;

  @NonNull
  public final ImageView newPsShowOrHide;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final LayoutTitleBarBackBinding titleBar;

  /**
   * Receives views the implementation has already located; the local field count is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changePs, EditText code, EditText newPs, EditText newPsAgain,
      ImageView newPsAgainShowOrHide, ImageView newPsShowOrHide, EditText phone, TextView sendCode,
      LayoutTitleBarBackBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePs = changePs;
    this.code = code;
    this.newPs = newPs;
    this.newPsAgain = newPsAgain;
    this.newPsAgainShowOrHide = newPsAgainShowOrHide;
    this.newPsShowOrHide = newPsShowOrHide;
    this.phone = phone;
    this.sendCode = sendCode;
    this.titleBar = titleBar;
    // Makes this binding the container of the title bar binding, so the title bar's rebind
    // requests are routed through this one.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree joins root only when attachToRoot is true; otherwise root only shapes
    // layout params.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the XML root's layout params are not applied.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binder mapper returning the implementation matching this layout id.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
