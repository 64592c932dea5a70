/*
 * Holds references to the views of the fragment_my_info_status layout: five TextViews and three
 * ImageViews. It also offers static factories that inflate the layout or attach to an existing
 * view through the Android data binding library. The overloads without a component fetch
 * DataBindingUtil's default component and forward it to the ones that take one. Those pass
 * R.layout.fragment_my_info_status so the library builds the matching subclass. That subclass
 * finds the views and hands them to the protected constructor, which stores each in a final field.
 * There are no included layouts, so no child bindings are registered.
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

public abstract class FragmentMyInfoStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView cause;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ImageView serviceImg;

  @NonNull
  public final ImageView shopHead;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView submit;

  /**
   * Receives eight already-located views from a subclass. It passes the component, root and
   * observed-field count to the parent class before storing the views.
   */
  protected FragmentMyInfoStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cause, TextView describe, ImageView serviceImg, ImageView shopHead,
      TextView shopName, ImageView statusImg, TextView statusTxt, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cause = cause;
    this.describe = describe;
    this.serviceImg = serviceImg;
    this.shopHead = shopHead;
    this.shopName = shopName;
    this.statusImg = statusImg;
    this.statusTxt = statusTxt;
    this.submit = submit;
  }

  @NonNull
  public static FragmentMyInfoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent) and reaches inflateInternal below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInfoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this call to the fragment_my_info_status binding.
    return ViewDataBinding.<FragmentMyInfoStatusBinding>inflateInternal(inflater, R.layout.fragment_my_info_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInfoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInfoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false, so the returned root belongs to no container.
    return ViewDataBinding.<FragmentMyInfoStatusBinding>inflateInternal(inflater, R.layout.fragment_my_info_status, null, false, component);
  }

  public static FragmentMyInfoStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInfoStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general ViewDataBinding result to this layout's type.
    return (FragmentMyInfoStatusBinding)bind(component, view, R.layout.fragment_my_info_status);
  }
}
