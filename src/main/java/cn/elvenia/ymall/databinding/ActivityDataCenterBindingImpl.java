/*
 * Builds the data center binding from an inflated tree and tracks pending rebinds for it and its
 * two includes. mapBindings fills twelve slots; the private constructor passes the includes and
 * the eight texts to the parent, keeps the root LinearLayout and the FrameLayout, records itself
 * on the root and invalidates everything. invalidateAll and the two onChange handlers set bits in
 * mDirtyFlags, and executeBindings clears them and runs the title bar's bindings, then the
 * unexpected display's; it evaluates no expressions of its own.
 */
package cn.elvenia.ymall.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.elvenia.ymall.R;

/**
 * Binding slots: 0 is the root LinearLayout, 1 is the FrameLayout holding the unexpected display
 * include, 2 is the title bar, 3 is the unexpected display, and 4 to 11 are the views with ids. The
 * dirty bits are listed at the bottom.
 */
public class ActivityDataCenterBindingImpl extends ActivityDataCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all: the root, the FrameLayout, two include bindings and eight views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root in slot 0 includes layout_title_bar_back, whose binding goes into slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_back"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar_back});
        // The FrameLayout in slot 1 includes layout_unexpected_display, whose binding goes into
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_unexpected_display"},
            new int[] {3},
            new int[] {R.layout.layout_unexpected_display});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 4 to 11 in the order listed; mapBindings uses this to place each view.
        sViewsWithIds.put(R.id.today_transaction_amount, 4);
        sViewsWithIds.put(R.id.today_make_order, 5);
        sViewsWithIds.put(R.id.yesterday_transaction_amount, 6);
        sViewsWithIds.put(R.id.yesterday_make_order, 7);
        sViewsWithIds.put(R.id.wait_send_order, 8);
        sViewsWithIds.put(R.id.in_selling_goods, 9);
        sViewsWithIds.put(R.id.prepaid_order, 10);
        sViewsWithIds.put(R.id.prepaid_money, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The FrameLayout from slot 1 is kept only so its tag can be cleared below.
     */
    @NonNull
    private final FrameLayout mboundView1;

    public ActivityDataCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDataCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the unexpected display and 1 the title bar, as in onFieldChange.
        // Argument order is alphabetical, e.g. inSellingGoods comes first but is slot 9.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Both kept views have their plain tags cleared; setRootTag then stores this binding on
        // the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last because it touches both includes and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is the whole-binding bit; the all-ones initializer runs before the
                // constructor body, so this call leaves the field at 0x4.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        // Each include keeps its own flags, so both are invalidated.
        layoutUnexpectedDisplay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the includes are asked afterwards, title bar
            // first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Pending work in the unexpected display alone is enough to report true.
        if (layoutUnexpectedDisplay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        layoutUnexpectedDisplay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field ids 0 and 1 go to the two includes; any other id returns false and
            // requests no rebind.
            case 0 :
                return onChangeLayoutUnexpectedDisplay((cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets flag 0 (0x1) and returns true so the caller requests a rebind; other ids
     * leave the flags alone.
     */
    private boolean onChangeLayoutUnexpectedDisplay(cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding LayoutUnexpectedDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets flag 1 (0x2); e.g. after invalidateAll and then a title bar change the flags
     * read 0x4 | 0x2 = 0x6.
     */
    private boolean onChangeTitleBar(cn.elvenia.ymall.databinding.LayoutTitleBarBackBinding TitleBar, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock means changes arriving while bindings run set new bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // The includes run one after the other, the title bar before the unexpected display.
        executeBindingsOn(layoutUnexpectedDisplay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutUnexpectedDisplay
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
