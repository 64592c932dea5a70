/*
 * Gives one message group row typed access to its icon and four text views: content, time, title
 * and unread count. An instance comes from inflating R.layout.item_home_message, with or without a
 * parent, or from binding a view inflated from it. The forms without a component pass
 * DataBindingUtil's default component to the deprecated forms, which call ViewDataBinding.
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
import android.widget.TextView;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.item_home_message, one message group of the message centre.
 */
public abstract class ItemHomeMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unreadNum;

  /**
   * The subclass supplies the five views from its slots in this parameter order; each field is set
   * once here.
   */
  protected ItemHomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView icon, TextView time, TextView title, TextView unreadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
    this.time = time;
    this.title = title;
    this.unreadNum = unreadNum;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params to the row, as a
   * list adapter needs; true also adds the row to root.
   */
  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMessageBinding>inflateInternal(inflater, R.layout.item_home_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row has no parent layout params and is not attached.
   */
  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMessageBinding>inflateInternal(inflater, R.layout.item_home_message, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from item_home_message, because the mapping is
   * chosen by that layout id.
   */
  public static ItemHomeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns ViewDataBinding.bind's result for this layout id, cast to this type.
   */
  @Deprecated
  public static ItemHomeMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeMessageBinding)bind(component, view, R.layout.item_home_message);
  }
}
