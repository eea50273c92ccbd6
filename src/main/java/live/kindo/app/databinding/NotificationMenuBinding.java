/*
 * Binds a linear root layout holding two included button rows and mirrors their pending state
 * through one flag word. The constructor maps three slots and calls invalidateAll, which sets the
 * full-rebind bit, invalidates both rows and asks for a rebind. executeBindings clears the word
 * and flushes the rows. Changes reported by a row reach onFieldChange and set that row's bit under
 * the instance lock.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import live.kindo.app.R;

public class NotificationMenuBinding extends ViewDataBinding {

    /**
     * Three slots: the root at 0 and the two row includes at 1 and 2.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = 
            null;
    static {
        sIncludes.setIncludes(0,
                new String[] {"item_button_row", "item_button_row"},
                new int[] {1, 2},
                new int[] {R.layout.item_button_row, R.layout.item_button_row});
    }
    // views
    public final ItemButtonRowBinding rowOne;
    public final ItemButtonRowBinding rowTwo;
    private final LinearLayout rootLayout;

    public NotificationMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, one per row, matching localFieldId 0 and 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // rowOne reads slot 2 and rowTwo reads slot 1.
        this.rowOne = (ItemButtonRowBinding) bindings[2];
        this.rowTwo = (ItemButtonRowBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, above the row bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        rowTwo.invalidateAll();
        rowOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in either row makes this true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static NotificationMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws instead of binding a foreign view tree.
        if (!"layout/setting_notification_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationMenuBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the lock keeps bits set during the flush for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both rows apply their pending bindings before this method returns.
        rowTwo.executePendingBindings();
        rowOne.executePendingBindings();
    }
    private boolean onChangeRowOne(ItemButtonRowBinding row, int fieldId) {
        switch (fieldId) {
        // Only field id 0 sets rowOne's bit 0x1. Other ids return false, so no rebind follows.
        case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRowTwo(ItemButtonRowBinding row, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is rowOne and slot 1 is rowTwo. Anything else returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeRowOne((ItemButtonRowBinding) object, fieldId);
        case 1 :
            return onChangeRowTwo((ItemButtonRowBinding) object, fieldId);
        }
        return false;
    }


    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
