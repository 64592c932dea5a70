/*
 * Holds the views of the account security layout as final fields and offers static factories that
 * either inflate that layout or bind an inflated one. Each factory ends in a ViewDataBinding call
 * carrying R.layout.activity_account_security, so the binder mapper picks the implementation
 * class. The overloads without a component only fill in DataBindingUtil's default component.
 */
package cn.elvenia.ymall.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.activity_account_security. It has one included layout and four
 * plain views, all non-null once constructed.
 */
public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout account;

  @NonNull
  public final ImageView accountGo;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final LinearLayout changePs;

  @NonNull
  public final LayoutTitleBarBackBinding titleBar;

  /**
   * Called by the implementation after mapBindings has found every view; the local field count
   * passes straight to ViewDataBinding.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout account, ImageView accountGo, TextView accountText,
      LinearLayout changePs, LayoutTitleBarBackBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountGo = accountGo;
    this.accountText = accountText;
    this.changePs = changePs;
    this.titleBar = titleBar;
    // Makes this binding the container of the title bar binding, so rebind requests raised by the
    // title bar are routed through this one.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is only used for layout params unless attachToRoot is true, in which case the new
    // tree is added to it.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout params from the XML are not applied.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the binder mapper by layout id; the cast assumes the mapper returned the
    // implementation for this layout.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
