/*
 * Binds fragment_home_first through a four-slot array: the root, one included binding and two
 * views with ids. The include is the one observed local field. A catch-all change from it sets bit
 * 0x1 and requests a rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to the include. Bit 0x2 is this binding's own flag.
 */
package cn.elvenia.ymall.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.elvenia.ymall.R;

/**
 * Binding slots: 0 is the root RelativeLayout, 1 is the included unexpected display, and 2 to 3
 * are the views with ids.
 */
public class FragmentHomeFirstBindingImpl extends FragmentHomeFirstBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. The include is keyed to parent slot 0, the root, and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_unexpected_display"},
            new int[] {1},
            new int[] {R.layout.layout_unexpected_display});
        // The two ids take slots 2 and 3, after the include's slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rc, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentHomeFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the include, which is field 0 in onFieldChange.
        // The slots run opposite to the parameter order: rc is slot 3 but comes first.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag after mapping; setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, this binding's own flag. The include's bit 0x1 is cleared here,
                // and the include is invalidated directly instead.
                mDirtyFlags = 0x2L;
        }
        unexpectedDisplayLayout.invalidateAll();
        // Requested after the include is invalidated, so the coming pass finds it dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if the include has work, even when this binding's own flags are clear.
        if (unexpectedDisplayLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner as this binding.
        unexpectedDisplayLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the include; any other id returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeUnexpectedDisplayLayout((cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnexpectedDisplayLayout(cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding UnexpectedDisplayLayout, int fieldId) {
        // Only field id 0, the catch-all id, marks bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under one lock; changes that arrive during the pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's bindings as part of this pass.
        executeBindingsOn(unexpectedDisplayLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unexpectedDisplayLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
