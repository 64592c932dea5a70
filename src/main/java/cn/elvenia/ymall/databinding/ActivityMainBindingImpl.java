/*
 * Connects the main screen's fifteen mapped views to their typed binding and keeps only the
 * dirty-flag bookkeeping, since no view gets a value from here. The constructor maps the tree into
 * slots with the id table, passes the views to the base class in its parameter order, and tags the
 * root. It then requests a first pass. invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear the single bit in mDirtyFlags.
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
 * Binding slots: 0 is the root LinearLayout, and 1 to 14 are the views with ids. There are no
 * includes and no observed fields.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapping looks only at the ids below and expects no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // home_content is slot 1 but is the second argument to the base constructor, since that
        // constructor's order is alphabetical by field name rather than by slot.
        sViewsWithIds.put(R.id.home_content, 1);
        sViewsWithIds.put(R.id.first, 2);
        sViewsWithIds.put(R.id.icon_first, 3);
        sViewsWithIds.put(R.id.title_first, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.icon_message, 6);
        // Slot 7 is cast to plain View in the constructor, matching the base field's type.
        sViewsWithIds.put(R.id.message_dot, 7);
        sViewsWithIds.put(R.id.title_message, 8);
        sViewsWithIds.put(R.id.shop_pre, 9);
        sViewsWithIds.put(R.id.icon_shop_pre, 10);
        sViewsWithIds.put(R.id.title_shop_pre, 11);
        sViewsWithIds.put(R.id.my, 12);
        sViewsWithIds.put(R.id.icon_my, 13);
        sViewsWithIds.put(R.id.title_my, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root in slot 0 plus the fourteen ids above. A new id needs both a put
        // and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. The first argument, first, is slot 2, and the second,
        // homeContent, is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping marker on the root; setRootTag then tags it with this binding so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so one pass runs on the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit in the flag map; setting it is enough to make
                // hasPendingBindings true.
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
        // No observed fields exist, so every change notice is ignored.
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
        // The flags are read and cleared together under the lock, so a concurrent invalidateAll is
        // not lost between the two steps.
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
