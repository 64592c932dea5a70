/*
 * Gives callers a typed handle on the back and title text views of R.layout.layout_title_bar_back.
 * The handle is obtained by inflating the layout or by binding to an existing root view. The short
 * overloads fill in DataBindingUtil's default component and forward to the deprecated overloads
 * that pass the layout id, so every path ends in inflateInternal or the library's bind lookup.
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
 * Typed view holder for R.layout.layout_title_bar_back. It has two plain views and no includes, so
 * no contained bindings are registered.
 */
public abstract class LayoutTitleBarBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * LayoutTitleBarBackBindingImpl passes 0.
   */
  protected LayoutTitleBarBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
  }

  @NonNull
  public static LayoutTitleBarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout params and the caller adds the view.
    return ViewDataBinding.<LayoutTitleBarBackBinding>inflateInternal(inflater, R.layout.layout_title_bar_back, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent
    // layout params.
    return ViewDataBinding.<LayoutTitleBarBackBinding>inflateInternal(inflater, R.layout.layout_title_bar_back, null, false, component);
  }

  public static LayoutTitleBarBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of an inflated layout_title_bar_back layout, since the
    // cast depends on that.
    return (LayoutTitleBarBackBinding)bind(component, view, R.layout.layout_title_bar_back);
  }
}
