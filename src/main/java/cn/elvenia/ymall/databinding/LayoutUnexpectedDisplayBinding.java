/*
 * Gives callers a typed handle on the nine views of R.layout.layout_unexpected_display. These form
 * three LinearLayout panels, load, error and empty, each with its own text and, for error and
 * empty, an image. The binding only exposes these views and sets no visibility or text itself. The
 * short inflate and bind overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones that name the layout.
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

/**
 * Typed view holder for R.layout.layout_unexpected_display. It has nine plain views and no
 * includes, so no contained bindings are registered.
 */
public abstract class LayoutUnexpectedDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImg;

  /**
   * The empty panel's container, holding emptyImg and emptyText.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView errorImg;

  /**
   * The error panel's container, holding errorImg, errorText and errorOperation.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorOperation;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView loadDataProgressText;

  /**
   * The load panel's container, holding loadDataProgressText.
   */
  @NonNull
  public final LinearLayout loadLayout;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so the subclass must
   * pass the mapped views in this same order.
   */
  protected LayoutUnexpectedDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyImg, LinearLayout emptyLayout, TextView emptyText,
      ImageView errorImg, LinearLayout errorLayout, TextView errorOperation, TextView errorText,
      TextView loadDataProgressText, LinearLayout loadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImg = emptyImg;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.errorImg = errorImg;
    this.errorLayout = errorLayout;
    this.errorOperation = errorOperation;
    this.errorText = errorText;
    this.loadDataProgressText = loadDataProgressText;
    this.loadLayout = loadLayout;
  }

  @NonNull
  public static LayoutUnexpectedDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUnexpectedDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the caller attaches the
    // returned view.
    return ViewDataBinding.<LayoutUnexpectedDisplayBinding>inflateInternal(inflater, R.layout.layout_unexpected_display, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnexpectedDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUnexpectedDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<LayoutUnexpectedDisplayBinding>inflateInternal(inflater, R.layout.layout_unexpected_display, null, false, component);
  }

  public static LayoutUnexpectedDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnexpectedDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of an inflated layout_unexpected_display layout.
    return (LayoutUnexpectedDisplayBinding)bind(component, view, R.layout.layout_unexpected_display);
  }
}
