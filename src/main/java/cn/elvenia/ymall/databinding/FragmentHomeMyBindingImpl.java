/*
 * Concrete binding for fragment_home_my. Its constructor maps the inflated view tree once and
 * hands the views to the parent class, then tracks whether the included title bar needs rebinding.
 * Dirty state lives in mDirtyFlags and is read and written under synchronized(this). invalidateAll
 * and onChangeTitleBar set bits, hasPendingBindings reads them, and executeBindings clears them
 * and then runs the title bar's bindings. This layout declares no variables, so a rebind only does
 * the child's work.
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

import cn.elvenia.ymall.R;

public class FragmentHomeMyBindingImpl extends FragmentHomeMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the included title bar binding, and 2 to 8 the views with
        // ids. setIncludes(0, ...) says the include sits inside the view at slot 0 and its binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_back"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar_back});
        // Maps each view id to its slot, and the constructor reads the same slots back. For
        // example R.id.logout goes to slot 8, and bindings[8] becomes the logout field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_fill, 2);
        sViewsWithIds.put(R.id.shop_info, 3);
        sViewsWithIds.put(R.id.shop_head, 4);
        sViewsWithIds.put(R.id.shop_name, 5);
        sViewsWithIds.put(R.id.shop_go, 6);
        sViewsWithIds.put(R.id.account_security, 7);
        sViewsWithIds.put(R.id.logout, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-entry array from the root using the two static tables, and the
        // private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the title bar, which matches
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit 0x2 instead of OR-ing it in. Any
                // pending title bar bit is dropped, because the next line invalidates the title
                // bar directly.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so the result also covers work pending in the
        // included layout.
        if (titleBar.hasPendingBindings()) {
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
        // Passed on so the included layout observes with the same owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding TitleBar, int fieldId) {
        // Only fieldId 0, a change to the binding object as a whole, sets bit 0x1. Returning true
        // reports that change as needing a rebind.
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
            // Copying and clearing under one lock means a change that arrives during the rebind
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings now, inside this binding's pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
