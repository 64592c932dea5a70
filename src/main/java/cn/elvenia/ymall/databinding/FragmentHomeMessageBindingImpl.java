/*
 * Binds fragment_home_message through a seven-slot array: the root, a RelativeLayout, two included
 * bindings and three views with ids. Both includes are observed local fields. A catch-all change
 * from the unexpected display sets bit 0x1, and one from the title bar sets bit 0x2.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to both includes, title bar first. Bit 0x4 is this binding's own flag.
 */
package cn.elvenia.ymall.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.elvenia.ymall.R;

/**
 * Binding slots: 0 is the root LinearLayout, 1 is the RelativeLayout holding the
 * unexpected-display include, 2 is the title bar, 3 is the unexpected display, and 4 to 6 are the
 * views with ids.
 */
public class FragmentHomeMessageBindingImpl extends FragmentHomeMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. setIncludes is keyed by parent slot: the title bar sits directly
        // under the root in slot 0, and the unexpected display sits under the RelativeLayout in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_back"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar_back});
        sIncludes.setIncludes(1, 
            new String[] {"layout_unexpected_display"},
            new int[] {3},
            new int[] {R.layout.layout_unexpected_display});
        sViewsWithIds = new SparseIntArray();
        // The three ids take slots 4 to 6, after the include slots.
        sViewsWithIds.put(R.id.status_bar_fill, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rc, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentHomeMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields: field 0 is the unexpected display and field 1
        // the title bar. The slot order differs from the parameter order; for example, rc is slot
        // 6 but comes first.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding) bindings[2]
            , (cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the root and the RelativeLayout after mapping; setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, this binding's own flag. The include bits 0x1 and 0x2 are cleared
                // here; instead, each include is invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        unexpectedDisplayLayout.invalidateAll();
        // Requested after both includes are invalidated, so the coming pass finds them dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding counts as pending if either include is, so a caller need only ask the
        // outer one.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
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
        // Gives both includes the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        unexpectedDisplayLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the unexpected display and field 1 the title bar. Any other id returns false
        // and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeUnexpectedDisplayLayout((cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnexpectedDisplayLayout(cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding UnexpectedDisplayLayout, int fieldId) {
        // Only field id 0, the catch-all id, sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding TitleBar, int fieldId) {
        // Sets bit 0x2, apart from the other include's bit, so the two changes stay distinct.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step; changes that arrive during the pass
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs both includes' bindings inside this pass, title bar first.
        executeBindingsOn(titleBar);
        executeBindingsOn(unexpectedDisplayLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unexpectedDisplayLayout
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
