/*
 * Holds the register screen's views as final typed fields, assigned once in the constructor in
 * alphabetical field order. An instance is made either by inflating R.layout.activity_register or
 * by attaching to an already inflated tree. Each inflate and bind overload ends in the library's
 * inflateInternal or bind with that layout id, using the default component when none is given.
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
 * Typed view holder for R.layout.activity_register. It has twelve plain views and no includes, so
 * no contained bindings are registered.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView addHead;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordAgain;

  @NonNull
  public final ImageView passwordAgainShowOrHide;

  @NonNull
  public final ImageView passwordShowOrHide;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final ImageView shopHead;

  @NonNull
  public final TextView userAgreement;

  /**
   * Stores each view exactly as given. The subclass must match this alphabetical parameter order,
   * since several parameters share a type, for example five EditTexts, and a swap would still
   * compile.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addHead, EditText code, EditText nickname, EditText password, EditText passwordAgain,
      ImageView passwordAgainShowOrHide, ImageView passwordShowOrHide, EditText phone,
      TextView register, TextView sendCode, ImageView shopHead, TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addHead = addHead;
    this.code = code;
    this.nickname = nickname;
    this.password = password;
    this.passwordAgain = passwordAgain;
    this.passwordAgainShowOrHide = passwordAgainShowOrHide;
    this.passwordShowOrHide = passwordShowOrHide;
    this.phone = phone;
    this.register = register;
    this.sendCode = sendCode;
    this.shopHead = shopHead;
    this.userAgreement = userAgreement;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_register under root, attaching only when attachToRoot is true,
    // and returns the concrete binding.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the tree comes back detached for the caller to place.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an already inflated view by layout id and casts it to this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
