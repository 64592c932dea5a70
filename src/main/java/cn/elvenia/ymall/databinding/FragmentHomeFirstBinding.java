/*
 * Holds typed references to fragment_home_first: a list, a refresh container and an included
 * unexpected-display binding. The protected constructor stores them and registers the include as
 * contained in this binding, so the include is refreshed through the outer binding. The static
 * inflate and bind overloads pass DataBindingUtil's default component and
 * R.layout.fragment_home_first to the library.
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
 * Typed view holder for R.layout.fragment_home_first: the refreshable list and the
 * unexpected-display include laid over it.
 */
public abstract class FragmentHomeFirstBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutUnexpectedDisplayBinding unexpectedDisplayLayout;

  /**
   * A subclass must build the included binding during mapping before calling this.
   */
  protected FragmentHomeFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rc, SmartRefreshLayout refreshLayout,
      LayoutUnexpectedDisplayBinding unexpectedDisplayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rc = rc;
    this.refreshLayout = refreshLayout;
    this.unexpectedDisplayLayout = unexpectedDisplayLayout;
    // Marks the include as contained, so its rebind requests are forwarded to this outer binding.
    setContainedBinding(this.unexpectedDisplayLayout);
  }

  @NonNull
  public static FragmentHomeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout is not added to root, and root only supplies
    // layout params.
    return ViewDataBinding.<FragmentHomeFirstBinding>inflateInternal(inflater, R.layout.fragment_home_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is inflated detached.
    return ViewDataBinding.<FragmentHomeFirstBinding>inflateInternal(inflater, R.layout.fragment_home_first, null, false, component);
  }

  public static FragmentHomeFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.fragment_home_first and casts the result to this type.
    return (FragmentHomeFirstBinding)bind(component, view, R.layout.fragment_home_first);
  }
}
