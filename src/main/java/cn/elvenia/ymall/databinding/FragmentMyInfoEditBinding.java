/*
 * Holds references to the views of the fragment_my_info_edit layout: two EditTexts, four
 * ImageViews, two RelativeLayouts and a TextView. It also offers static factories to inflate the
 * layout or bind an existing view. The overloads without a component fetch DataBindingUtil's
 * default component and forward it to the overloads that take one. Those overloads give the
 * library R.layout.fragment_my_info_edit. A subclass finds the views and passes them to the
 * protected constructor, which stores them in final fields. No included layouts are involved, so
 * nothing is registered as a child.
 */
package cn.elvenia.ymall.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.elvenia.ymall.R;

public abstract class FragmentMyInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText describe;

  @NonNull
  public final RelativeLayout layoutServiceImg;

  @NonNull
  public final RelativeLayout layoutShopHead;

  @NonNull
  public final ImageView serviceImg;

  @NonNull
  public final ImageView serviceImgAdd;

  @NonNull
  public final ImageView shopHead;

  @NonNull
  public final ImageView shopHeadAdd;

  @NonNull
  public final EditText shopName;

  @NonNull
  public final TextView submit;

  /**
   * Takes nine views, all marked non-null, plus the library's component, root and observed-field
   * count. It passes those last three to the parent class.
   */
  protected FragmentMyInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText describe, RelativeLayout layoutServiceImg, RelativeLayout layoutShopHead,
      ImageView serviceImg, ImageView serviceImgAdd, ImageView shopHead, ImageView shopHeadAdd,
      EditText shopName, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describe = describe;
    this.layoutServiceImg = layoutServiceImg;
    this.layoutShopHead = layoutShopHead;
    this.serviceImg = serviceImg;
    this.serviceImgAdd = serviceImgAdd;
    this.shopHead = shopHead;
    this.shopHeadAdd = shopHeadAdd;
    this.shopName = shopName;
    this.submit = submit;
  }

  @NonNull
  public static FragmentMyInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, true) becomes inflate(inflater, parent, true,
    // defaultComponent), which inflates and attaches in one step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library builds.
    return ViewDataBinding.<FragmentMyInfoEditBinding>inflateInternal(inflater, R.layout.fragment_my_info_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false leaves the returned root unattached.
    return ViewDataBinding.<FragmentMyInfoEditBinding>inflateInternal(inflater, R.layout.fragment_my_info_edit, null, false, component);
  }

  public static FragmentMyInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInfoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so the result is cast to this layout's type.
    return (FragmentMyInfoEditBinding)bind(component, view, R.layout.fragment_my_info_edit);
  }
}
