/*
 * Holds the my-info screen's views as final typed fields: a FrameLayout and two child bindings for
 * included layouts. The constructor registers both children with this binding so their rebind
 * requests go through it. Creating an instance goes through inflate or bind with
 * R.layout.activity_my_info, using the default component when none is given.
 */
package cn.elvenia.ymall.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.elvenia.ymall.R;

/**
 * Typed view holder for R.layout.activity_my_info. It has two included layouts and one plain view,
 * all non-null once constructed.
 */
public abstract class ActivityMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final LayoutUnexpectedDisplayBinding layoutUnexpectedDisplay;

  @NonNull
  public final LayoutTitleBarBackBinding titleBar;

  protected ActivityMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout homeContent, LayoutUnexpectedDisplayBinding layoutUnexpectedDisplay,
      LayoutTitleBarBackBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeContent = homeContent;
    this.layoutUnexpectedDisplay = layoutUnexpectedDisplay;
    // Registering the include as contained makes this binding its container, so a rebind the child
    // requests is routed through this binding instead of being scheduled on its own.
    setContainedBinding(this.layoutUnexpectedDisplay);
    this.titleBar = titleBar;
    // The field is assigned before registration because setContainedBinding is given the field,
    // not the parameter.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching only when attachToRoot is true, and returns the
    // concrete binding.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the tree detached for the caller to place.
    return ViewDataBinding.<ActivityMyInfoBinding>inflateInternal(inflater, R.layout.activity_my_info, null, false, component);
  }

  public static ActivityMyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout id and casts it to this
    // type.
    return (ActivityMyInfoBinding)bind(component, view, R.layout.activity_my_info);
  }
}
