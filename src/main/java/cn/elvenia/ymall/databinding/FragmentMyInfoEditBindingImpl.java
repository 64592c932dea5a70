/*
 * Concrete binding for fragment_my_info_edit. The constructor maps the inflated root into a
 * 10-slot array using the id table, passes nine of the views to the parent class, and keeps the
 * root LinearLayout itself. The layout has no includes, no observed fields and no variables. The
 * dirty flags still follow the same cycle: invalidateAll sets a bit and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. Because nothing is bound, a rebind
 * changes no views.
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

public class FragmentMyInfoEditBindingImpl extends FragmentMyInfoEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so mapBindings receives null for the include table.
        sIncludes = null;
        // Slots 1 to 9 come from view ids and slot 0 is the root, giving 10 in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_shop_head, 1);
        sViewsWithIds.put(R.id.shop_head, 2);
        sViewsWithIds.put(R.id.shop_head_add, 3);
        sViewsWithIds.put(R.id.shop_name, 4);
        sViewsWithIds.put(R.id.describe, 5);
        sViewsWithIds.put(R.id.layout_service_img, 6);
        sViewsWithIds.put(R.id.service_img, 7);
        sViewsWithIds.put(R.id.service_img_add, 8);
        sViewsWithIds.put(R.id.submit, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMyInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single full-refresh bit. There are no child bindings to invalidate.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock. No views depend on variables, so nothing else runs
        // afterward.
        synchronized(this) {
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
