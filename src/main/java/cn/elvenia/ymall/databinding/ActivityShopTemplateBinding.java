/*
 * Holds typed references to the activity_shop_template layout: two included bindings and one plain
 * view. The protected constructor stores them. It registers each include as contained in this
 * binding, so each include is refreshed through the outer binding. The static inflate and bind
 * overloads resolve the default component and then call the library with
 * R.layout.activity_shop_template.
 */
package cn.elvenia.ymall.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.activity_shop_template. It has two included layouts and one plain
 * view, all non-null once constructed.
 */
public abstract class ActivityShopTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final LayoutTitleBarBackBinding titleBar;

  @NonNull
  public final LayoutUnexpectedDisplayBinding unexpectedDisplayLayout;

  /**
   * The include parameters are bindings, not views, so a subclass must build them during mapping
   * before calling this.
   */
  protected ActivityShopTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rc, LayoutTitleBarBackBinding titleBar,
      LayoutUnexpectedDisplayBinding unexpectedDisplayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rc = rc;
    this.titleBar = titleBar;
    // Marks the title bar as contained by this binding, so a rebind the include requests is
    // forwarded to this outer binding.
    setContainedBinding(this.titleBar);
    this.unexpectedDisplayLayout = unexpectedDisplayLayout;
    // Same registration for the second include; skipping it would leave that include refreshing on
    // its own schedule.
    setContainedBinding(this.unexpectedDisplayLayout);
  }

  @NonNull
  public static ActivityShopTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout is not added to root, and root only supplies
    // layout params.
    return ViewDataBinding.<ActivityShopTemplateBinding>inflateInternal(inflater, R.layout.activity_shop_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is inflated detached.
    return ViewDataBinding.<ActivityShopTemplateBinding>inflateInternal(inflater, R.layout.activity_shop_template, null, false, component);
  }

  public static ActivityShopTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.activity_shop_template and casts the result to this type.
    return (ActivityShopTemplateBinding)bind(component, view, R.layout.activity_shop_template);
  }
}
