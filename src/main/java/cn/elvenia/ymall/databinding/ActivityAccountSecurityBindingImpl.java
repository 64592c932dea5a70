/*
 * Builds the account security binding from an inflated tree and tracks when it needs a rebind. The
 * public constructor collects six slots with mapBindings, and the private one passes slots 1 to 5
 * to the parent, keeps slot 0 and calls invalidateAll. invalidateAll and onFieldChange set bits in
 * mDirtyFlags; executeBindings clears them and runs the title bar's pending bindings, evaluating
 * nothing of its own.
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

/**
 * Binding slots: 0 is the root LinearLayout, 1 is the title bar, and 2 to 5 are the views with ids.
 * The dirty bits are listed at the bottom.
 */
public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; the include entry says the view in slot 0 holds layout_title_bar_back, whose
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_back"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar_back});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot so mapBindings can drop views found by id into the array.
        sViewsWithIds.put(R.id.account, 2);
        sViewsWithIds.put(R.id.account_text, 3);
        sViewsWithIds.put(R.id.account_go, 4);
        sViewsWithIds.put(R.id.change_ps, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title bar, matching the one case in onFieldChange; argument order
        // is not slot order, e.g. accountGo comes second but is slot 4.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root so it can
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, after titleBar is assigned, because it invalidates the title bar and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but its initializer runs before this constructor
                // body, whose call here replaces it with 0x2.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock, which is released before the title bar is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field id other than 0 returns false and so asks for no rebind.
                return onChangeTitleBar((cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding TitleBar, int fieldId) {
        // Only field id 0 sets flag 0 and returns true, which makes the caller request a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving while bindings run sets fresh bits
            // for another pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings now rather than waiting for its own scheduled
        // pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
