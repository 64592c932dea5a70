/*
 * Holds the views of the change password layout, three password fields, their show or hide icons,
 * a submit text and the title bar, as final fields. The static inflate and bind factories all pass
 * R.layout.activity_change_password to ViewDataBinding, which goes through the binder mapper to
 * create or attach the implementation. The shorter overloads only add DataBindingUtil's default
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
 * Typed view holder for R.layout.activity_change_password. It has one included layout and seven
 * plain views, all non-null once constructed.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePs;

  @NonNull
  public final EditText newPs;

  @NonNull
  public final EditText newPsAgain;

  @NonNull
  public final ImageView newPsAgainShowOrHide;

  @NonNull
  public final ImageView newPsShowOrHide;

  @NonNull
  public final EditText oldPs;

  @NonNull
  public final ImageView oldPsShowOrHide;

  @NonNull
  public final LayoutTitleBarBackBinding titleBar;

  /**
   * Receives views already located by the implementation's mapBindings call; the local field count
   * is forwarded unchanged.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changePs, EditText newPs, EditText newPsAgain,
      ImageView newPsAgainShowOrHide, ImageView newPsShowOrHide, EditText oldPs,
      ImageView oldPsShowOrHide, LayoutTitleBarBackBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePs = changePs;
    this.newPs = newPs;
    this.newPsAgain = newPsAgain;
    this.newPsAgainShowOrHide = newPsAgainShowOrHide;
    this.newPsShowOrHide = newPsShowOrHide;
    this.oldPs = oldPs;
    this.oldPsShowOrHide = oldPsShowOrHide;
    this.titleBar = titleBar;
    // Makes this binding the container of the title bar, so the title bar's rebind requests reach
    // this binding.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true; otherwise root just supplies
    // layout params.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the XML root's layout params are ignored.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binder mapper returning the implementation matching this layout id.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
