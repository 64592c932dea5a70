/*
 * Holds typed references to the views of the fragment_home_my layout and offers static factories
 * that inflate that layout or attach to an already inflated view through the Android data binding
 * library. The overloads without a component argument fetch DataBindingUtil's default component
 * and forward it to the overloads that take one. Those overloads pass R.layout.fragment_home_my to
 * the library, which builds the concrete subclass. The subclass finds the views and hands them to
 * the protected constructor, which stores each one once, so every field is final and set before
 * any caller sees the binding.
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

public abstract class FragmentHomeMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountSecurity;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final ImageView shopGo;

  @NonNull
  public final ImageView shopHead;

  @NonNull
  public final LinearLayout shopInfo;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final View statusBarFill;

  /**
   * Unlike the other fields this is a binding of the included title bar layout, not a single view,
   * so it has views and pending bindings of its own.
   */
  @NonNull
  public final LayoutTitleBarBackBinding titleBar;

  protected FragmentHomeMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountSecurity, LinearLayout logout, ImageView shopGo, ImageView shopHead,
      LinearLayout shopInfo, TextView shopName, View statusBarFill,
      LayoutTitleBarBackBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSecurity = accountSecurity;
    this.logout = logout;
    this.shopGo = shopGo;
    this.shopHead = shopHead;
    this.shopInfo = shopInfo;
    this.shopName = shopName;
    this.statusBarFill = statusBarFill;
    this.titleBar = titleBar;
    // Registers the title bar binding as a child of this one. It must come after the assignment
    // because it reads the field.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), and that call reaches inflateInternal below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id tells the library which binding
    // class to build.
    return ViewDataBinding.<FragmentHomeMyBinding>inflateInternal(inflater, R.layout.fragment_home_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not added to any
    // container.
    return ViewDataBinding.<FragmentHomeMyBinding>inflateInternal(inflater, R.layout.fragment_home_my, null, false, component);
  }

  public static FragmentHomeMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, which is cast to this layout's type.
    return (FragmentHomeMyBinding)bind(component, view, R.layout.fragment_home_my);
  }
}
