/*
 * Gives a row of the home list typed access to its two text views, and offers ways to get one:
 * inflate with or without a parent, or bind a view already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.item_home_first_info.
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
 * Typed view holder for R.layout.item_home_first_info, one instant-message row of the home list.
 */
public abstract class ItemHomeFirstInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tab;

  /**
   * The subclass passes the views it found in the layout's slots; each is stored once and cannot
   * be reassigned.
   */
  protected ItemHomeFirstInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tab = tab;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params to the row's top
   * view, as a list adapter needs; with attachToRoot true the row is also added to root.
   */
  @NonNull
  public static ItemHomeFirstInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFirstInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFirstInfoBinding>inflateInternal(inflater, R.layout.item_home_first_info, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ItemHomeFirstInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFirstInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeFirstInfoBinding>inflateInternal(inflater, R.layout.item_home_first_info, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from item_home_first_info, since the mapping is
   * chosen by that layout id.
   */
  public static ItemHomeFirstInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFirstInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeFirstInfoBinding)bind(component, view, R.layout.item_home_first_info);
  }
}
