/*
 * Holds typed references to fragment_home_message: a title bar include, an unexpected-display
 * include, a list, a refresh container and a status bar filler view. The protected constructor
 * stores them and registers both includes as contained in this binding, so they are refreshed
 * through the outer binding. The static inflate and bind overloads pass DataBindingUtil's default
 * component and R.layout.fragment_home_message to the library.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed view holder for R.layout.fragment_home_message. It has two included layouts and three
 * plain views.
 */
public abstract class FragmentHomeMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarFill;

  @NonNull
  public final LayoutTitleBarBackBinding titleBar;

  @NonNull
  public final LayoutUnexpectedDisplayBinding unexpectedDisplayLayout;

  /**
   * A subclass must build both included bindings during mapping before calling this. The view
   * parameters are in alphabetical order of field name.
   */
  protected FragmentHomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rc, SmartRefreshLayout refreshLayout, View statusBarFill,
      LayoutTitleBarBackBinding titleBar, LayoutUnexpectedDisplayBinding unexpectedDisplayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rc = rc;
    this.refreshLayout = refreshLayout;
    this.statusBarFill = statusBarFill;
    this.titleBar = titleBar;
    // Marks the title bar as contained, so its rebind requests are forwarded to this outer
    // binding.
    setContainedBinding(this.titleBar);
    this.unexpectedDisplayLayout = unexpectedDisplayLayout;
    // Same for the unexpected display; both includes must be registered for the outer pass to
    // cover them.
    setContainedBinding(this.unexpectedDisplayLayout);
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout is not added to root, and root only supplies
    // layout params.
    return ViewDataBinding.<FragmentHomeMessageBinding>inflateInternal(inflater, R.layout.fragment_home_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is inflated detached.
    return ViewDataBinding.<FragmentHomeMessageBinding>inflateInternal(inflater, R.layout.fragment_home_message, null, false, component);
  }

  public static FragmentHomeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.fragment_home_message and casts the result to this type.
    return (FragmentHomeMessageBinding)bind(component, view, R.layout.fragment_home_message);
  }
}
