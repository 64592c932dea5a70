/*
 * Builds the home head item's binding from its inflated tree. mapBindings fills seventeen slots;
 * sixteen go to the superclass as typed views in its parameter order, and slot 0 stays as the root
 * LinearLayout. The root is tagged with this binding and marked dirty. With no variables or
 * observed fields, a rebind only resets the dirty flag and leaves every view as it is.
 */
package cn.elvenia.ymall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.elvenia.ymall.R;

/**
 * Binding slots: 0 is the root LinearLayout and 1 to 16 are the views with ids. There are no
 * includes and no observed fields.
 */
public class ItemHomeFirstTopBindingImpl extends ItemHomeFirstTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 16 in this table; mapBindings gets 17 below, one past the highest
        // slot, with slot 0 for the root.
        sViewsWithIds.put(R.id.search_goods, 1);
        sViewsWithIds.put(R.id.shop_head, 2);
        sViewsWithIds.put(R.id.shop_name, 3);
        sViewsWithIds.put(R.id.share_shop, 4);
        sViewsWithIds.put(R.id.b, 5);
        sViewsWithIds.put(R.id.today_order, 6);
        sViewsWithIds.put(R.id.today_turnover, 7);
        sViewsWithIds.put(R.id.in_selling_goods, 8);
        sViewsWithIds.put(R.id.wait_send_order, 9);
        sViewsWithIds.put(R.id.complete_order, 10);
        sViewsWithIds.put(R.id.total_turnover, 11);
        sViewsWithIds.put(R.id.goods_manage, 12);
        sViewsWithIds.put(R.id.order_manage, 13);
        sViewsWithIds.put(R.id.data_centre, 14);
        sViewsWithIds.put(R.id.capital_centre, 15);
        sViewsWithIds.put(R.id.message, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHomeFirstTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemHomeFirstTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the slot's view: bindings[5], the R.id.b view, must be a CardView and
        // bindings[2] the shop head ImageView. The order follows the superclass parameters, so
        // bindings[15], capital_centre, comes second.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root; setRootTag then stores this binding on it so
        // DataBindingUtil.getBinding returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All access to mDirtyFlags takes this lock, so setting and clearing never
                // interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: the id and value are ignored and true comes back for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step; no view update follows, so a pass
            // only empties what hasPendingBindings checks.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
