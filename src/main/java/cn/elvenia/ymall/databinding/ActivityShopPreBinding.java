/*
 * Holds typed references to the eight views of the activity_shop_pre layout and offers static
 * factories that build an instance. Each inflate overload without a component passes
 * DataBindingUtil's default component to its sibling that takes one. That sibling calls
 * inflateInternal with R.layout.activity_shop_pre. bind works the same way for a view tree that is
 * already inflated. The concrete subclass maps the tree and hands the views to the protected
 * constructor, which stores them in final fields.
 */
package cn.elvenia.ymall.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.activity_shop_pre. It has eight plain views and no includes, so no
 * contained bindings are registered.
 */
public abstract class ActivityShopPreBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView close;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView use;

  @NonNull
  public final WebView webView;

  /**
   * Only a subclass calls this, after it has located each view. The view parameters come in
   * alphabetical order of field name, not layout order, so a caller must match them by position.
   */
  protected ActivityShopPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView change, TextView close, ProgressBar progress, TextView status,
      TextView title, TextView use, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.change = change;
    this.close = close;
    this.progress = progress;
    this.status = status;
    this.title = title;
    this.use = use;
    this.webView = webView;
  }

  @NonNull
  public static ActivityShopPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, so this result matches
    // the four-argument form called with that same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout is not added to root, and root only supplies
    // layout params.
    return ViewDataBinding.<ActivityShopPreBinding>inflateInternal(inflater, R.layout.activity_shop_pre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated detached and with no parent layout
    // params.
    return ViewDataBinding.<ActivityShopPreBinding>inflateInternal(inflater, R.layout.activity_shop_pre, null, false, component);
  }

  public static ActivityShopPreBinding bind(@NonNull View view) {
    // Use this when the view tree was inflated elsewhere and only the typed references are wanted.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopPreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.activity_shop_pre and casts the result to this type.
    return (ActivityShopPreBinding)bind(component, view, R.layout.activity_shop_pre);
  }
}
