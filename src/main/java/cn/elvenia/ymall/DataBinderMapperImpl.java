/*
 * Maps this app's Android layout resources to their android.databinding binding classes, and maps
 * them back again. A static table turns each R.layout id into a local number from 1 to 26.
 * getDataBinder switches on that number, checks the root view's tag string and constructs the
 * matching BindingImpl class. getLayoutId goes the other way, from a tag string to an R.layout id,
 * and convertBrIdToString names binding variable ids from a second small table. Both string tables
 * live in nested holder classes. The tag strings in getDataBinder and in InnerLayoutIdLookup must
 * stay identical for a layout to resolve in both directions.
 */
package cn.elvenia.ymall;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.elvenia.ymall.databinding.ActivityAccountSecurityBindingImpl;
import cn.elvenia.ymall.databinding.ActivityChangePasswordBindingImpl;
import cn.elvenia.ymall.databinding.ActivityChangePhoneNumBindingImpl;
import cn.elvenia.ymall.databinding.ActivityDataCenterBindingImpl;
import cn.elvenia.ymall.databinding.ActivityForgetPasswordBindingImpl;
import cn.elvenia.ymall.databinding.ActivityLoginBindingImpl;
import cn.elvenia.ymall.databinding.ActivityMainBindingImpl;
import cn.elvenia.ymall.databinding.ActivityMyInfoBindingImpl;
import cn.elvenia.ymall.databinding.ActivityRegisterBindingImpl;
import cn.elvenia.ymall.databinding.ActivityShopPreBindingImpl;
import cn.elvenia.ymall.databinding.ActivityShopTemplateBindingImpl;
import cn.elvenia.ymall.databinding.ActivityWebBindingImpl;
import cn.elvenia.ymall.databinding.FragmentHomeFirstBindingImpl;
import cn.elvenia.ymall.databinding.FragmentHomeMessageBindingImpl;
import cn.elvenia.ymall.databinding.FragmentHomeMyBindingImpl;
import cn.elvenia.ymall.databinding.FragmentHomeShopPreBindingImpl;
import cn.elvenia.ymall.databinding.FragmentMyInfoEditBindingImpl;
import cn.elvenia.ymall.databinding.FragmentMyInfoStatusBindingImpl;
import cn.elvenia.ymall.databinding.ItemHomeFirstInfoBindingImpl;
import cn.elvenia.ymall.databinding.ItemHomeFirstTopBindingImpl;
import cn.elvenia.ymall.databinding.ItemHomeMessageBindingImpl;
import cn.elvenia.ymall.databinding.ItemHomeShopPreBindingImpl;
import cn.elvenia.ymall.databinding.ItemHomeShopPreSelBindingImpl;
import cn.elvenia.ymall.databinding.ItemShopTemplateBindingImpl;
import cn.elvenia.ymall.databinding.LayoutTitleBarBackBindingImpl;
import cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles 26 layouts, each bound from a single root view; the View[] overload builds no binding
 * for any of them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not handled here. The numbers have no gaps, so the switch in
   * getDataBinder covers every value from 1 through 26.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPHONENUM = 3;

  private static final int LAYOUT_ACTIVITYDATACENTER = 4;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMYINFO = 8;

  private static final int LAYOUT_ACTIVITYREGISTER = 9;

  private static final int LAYOUT_ACTIVITYSHOPPRE = 10;

  private static final int LAYOUT_ACTIVITYSHOPTEMPLATE = 11;

  private static final int LAYOUT_ACTIVITYWEB = 12;

  private static final int LAYOUT_FRAGMENTHOMEFIRST = 13;

  private static final int LAYOUT_FRAGMENTHOMEMESSAGE = 14;

  private static final int LAYOUT_FRAGMENTHOMEMY = 15;

  private static final int LAYOUT_FRAGMENTHOMESHOPPRE = 16;

  private static final int LAYOUT_FRAGMENTMYINFOEDIT = 17;

  private static final int LAYOUT_FRAGMENTMYINFOSTATUS = 18;

  private static final int LAYOUT_ITEMHOMEFIRSTINFO = 19;

  private static final int LAYOUT_ITEMHOMEFIRSTTOP = 20;

  private static final int LAYOUT_ITEMHOMEMESSAGE = 21;

  private static final int LAYOUT_ITEMHOMESHOPPRE = 22;

  private static final int LAYOUT_ITEMHOMESHOPPRESEL = 23;

  private static final int LAYOUT_ITEMSHOPTEMPLATE = 24;

  private static final int LAYOUT_LAYOUTTITLEBARBACK = 25;

  private static final int LAYOUT_LAYOUTUNEXPECTEDDISPLAY = 26;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity of
   * 26 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each handled layout needs four pieces kept in step: a LAYOUT_ constant, a put here, a case
    // in getDataBinder and a tag entry in InnerLayoutIdLookup. Without its put, getDataBinder
    // returns null for that layout even though its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_change_phone_num, LAYOUT_ACTIVITYCHANGEPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_data_center, LAYOUT_ACTIVITYDATACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_shop_pre, LAYOUT_ACTIVITYSHOPPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_shop_template, LAYOUT_ACTIVITYSHOPTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.fragment_home_first, LAYOUT_FRAGMENTHOMEFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.fragment_home_message, LAYOUT_FRAGMENTHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.fragment_home_my, LAYOUT_FRAGMENTHOMEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.fragment_home_shop_pre, LAYOUT_FRAGMENTHOMESHOPPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.fragment_my_info_edit, LAYOUT_FRAGMENTMYINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.fragment_my_info_status, LAYOUT_FRAGMENTMYINFOSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.item_home_first_info, LAYOUT_ITEMHOMEFIRSTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.item_home_first_top, LAYOUT_ITEMHOMEFIRSTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.item_home_message, LAYOUT_ITEMHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.item_home_shop_pre, LAYOUT_ITEMHOMESHOPPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.item_home_shop_pre_sel, LAYOUT_ITEMHOMESHOPPRESEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.item_shop_template, LAYOUT_ITEMSHOPTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.layout_title_bar_back, LAYOUT_LAYOUTTITLEBARBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.elvenia.ymall.R.layout.layout_unexpected_display, LAYOUT_LAYOUTUNEXPECTEDDISPLAY);
  }

  /**
   * Returns a new binding for a layout whose root is one view. It returns null when layoutId is
   * not one of the 26 known ids, which leaves that layout to another mapper; a known id with a
   * missing or wrong tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids, including those from other modules, come back as 0 from the sparse array.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so the null check and every case compare the same
      // object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag fails here with a RuntimeException, before any
        // case is tried.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // For example, R.layout.activity_account_security maps to 1 and lands here. A root tagged
        // "layout/activity_account_security_0" yields an ActivityAccountSecurityBindingImpl, and
        // any other tag throws with the received value in the message.
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw instead of causing a cast error.
          if("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONENUM: {
          if("layout/activity_change_phone_num_0".equals(tag)) {
            return new ActivityChangePhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATACENTER: {
          if("layout/activity_data_center_0".equals(tag)) {
            return new ActivityDataCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINFO: {
          if("layout/activity_my_info_0".equals(tag)) {
            return new ActivityMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPRE: {
          if("layout/activity_shop_pre_0".equals(tag)) {
            return new ActivityShopPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPTEMPLATE: {
          if("layout/activity_shop_template_0".equals(tag)) {
            return new ActivityShopTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Fragment and item layouts use the same exact, case-sensitive tag check as the activity
        // layouts above, and each expected string ends in _0 just like its key in
        // InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTHOMEFIRST: {
          if("layout/fragment_home_first_0".equals(tag)) {
            return new FragmentHomeFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMESSAGE: {
          if("layout/fragment_home_message_0".equals(tag)) {
            return new FragmentHomeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMY: {
          if("layout/fragment_home_my_0".equals(tag)) {
            return new FragmentHomeMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESHOPPRE: {
          if("layout/fragment_home_shop_pre_0".equals(tag)) {
            return new FragmentHomeShopPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_shop_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINFOEDIT: {
          if("layout/fragment_my_info_edit_0".equals(tag)) {
            return new FragmentMyInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINFOSTATUS: {
          if("layout/fragment_my_info_status_0".equals(tag)) {
            return new FragmentMyInfoStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_info_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFIRSTINFO: {
          if("layout/item_home_first_info_0".equals(tag)) {
            return new ItemHomeFirstInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_first_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFIRSTTOP: {
          if("layout/item_home_first_top_0".equals(tag)) {
            return new ItemHomeFirstTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_first_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMESSAGE: {
          if("layout/item_home_message_0".equals(tag)) {
            return new ItemHomeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESHOPPRE: {
          if("layout/item_home_shop_pre_0".equals(tag)) {
            return new ItemHomeShopPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_shop_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESHOPPRESEL: {
          if("layout/item_home_shop_pre_sel_0".equals(tag)) {
            return new ItemHomeShopPreSelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_shop_pre_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPTEMPLATE: {
          if("layout/item_shop_template_0".equals(tag)) {
            return new ItemShopTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_template is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBARBACK: {
          if("layout/layout_title_bar_back_0".equals(tag)) {
            return new LayoutTitleBarBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar_back is invalid. Received: " + tag);
        }
        // This is the last of the 26 cases. Every local number from 1 to 26 has a case that
        // returns or throws, so no known layout falls out of the switch.
        case  LAYOUT_LAYOUTUNEXPECTEDDISPLAY: {
          if("layout/layout_unexpected_display_0".equals(tag)) {
            return new LayoutUnexpectedDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_unexpected_display is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning layoutId is not one of this mapper's layouts.
    return null;
  }

  /**
   * Multi-root variant: it returns null for a null or empty array. For a known layout it still
   * returns null after the tag check, because its switch has no cases; unknown layouts return null
   * without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout, a null tag there throws just as
      // in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup: turns a tag string into its R.layout id, or 0 for a null or
   * unknown tag. For example, "layout/activity_web_0" yields R.layout.activity_web, while
   * "layout/activity_web" without the suffix yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here loads that class and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id. Id 0 gives "_all", matching BR._all, and every
   * other id gives null because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding the library's base adapters mapper as
   * this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java initializes it, and runs its static block, only on first use, which
   * happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 leaves room beyond the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must match, character for character, the tag literals tested in getDataBinder. Each value
   * must be the R.layout id whose case accepts that tag; otherwise getLayoutId and getDataBinder
   * disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Filled on the first getLayoutId call with a non-null tag. With an initial capacity of 26 and
     * HashMap's default load factor of 0.75, the resize threshold is 24, so adding the 26 entries
     * grows the table once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Entries follow the same order as LAYOUT_ numbers 1 to 26; order does not affect lookups,
      // but it keeps the two tables easy to compare.
      sKeys.put("layout/activity_account_security_0", cn.elvenia.ymall.R.layout.activity_account_security);
      sKeys.put("layout/activity_change_password_0", cn.elvenia.ymall.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_phone_num_0", cn.elvenia.ymall.R.layout.activity_change_phone_num);
      sKeys.put("layout/activity_data_center_0", cn.elvenia.ymall.R.layout.activity_data_center);
      sKeys.put("layout/activity_forget_password_0", cn.elvenia.ymall.R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", cn.elvenia.ymall.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", cn.elvenia.ymall.R.layout.activity_main);
      sKeys.put("layout/activity_my_info_0", cn.elvenia.ymall.R.layout.activity_my_info);
      sKeys.put("layout/activity_register_0", cn.elvenia.ymall.R.layout.activity_register);
      sKeys.put("layout/activity_shop_pre_0", cn.elvenia.ymall.R.layout.activity_shop_pre);
      sKeys.put("layout/activity_shop_template_0", cn.elvenia.ymall.R.layout.activity_shop_template);
      sKeys.put("layout/activity_web_0", cn.elvenia.ymall.R.layout.activity_web);
      sKeys.put("layout/fragment_home_first_0", cn.elvenia.ymall.R.layout.fragment_home_first);
      sKeys.put("layout/fragment_home_message_0", cn.elvenia.ymall.R.layout.fragment_home_message);
      sKeys.put("layout/fragment_home_my_0", cn.elvenia.ymall.R.layout.fragment_home_my);
      sKeys.put("layout/fragment_home_shop_pre_0", cn.elvenia.ymall.R.layout.fragment_home_shop_pre);
      sKeys.put("layout/fragment_my_info_edit_0", cn.elvenia.ymall.R.layout.fragment_my_info_edit);
      sKeys.put("layout/fragment_my_info_status_0", cn.elvenia.ymall.R.layout.fragment_my_info_status);
      sKeys.put("layout/item_home_first_info_0", cn.elvenia.ymall.R.layout.item_home_first_info);
      sKeys.put("layout/item_home_first_top_0", cn.elvenia.ymall.R.layout.item_home_first_top);
      sKeys.put("layout/item_home_message_0", cn.elvenia.ymall.R.layout.item_home_message);
      sKeys.put("layout/item_home_shop_pre_0", cn.elvenia.ymall.R.layout.item_home_shop_pre);
      sKeys.put("layout/item_home_shop_pre_sel_0", cn.elvenia.ymall.R.layout.item_home_shop_pre_sel);
      sKeys.put("layout/item_shop_template_0", cn.elvenia.ymall.R.layout.item_shop_template);
      sKeys.put("layout/layout_title_bar_back_0", cn.elvenia.ymall.R.layout.layout_title_bar_back);
      sKeys.put("layout/layout_unexpected_display_0", cn.elvenia.ymall.R.layout.layout_unexpected_display);
    }
  }
}
