/*
 * Binds a linear root layout holding three included button rows and tracks their pending work in
 * one flag word. The constructor maps four slots, assigns the rows in slot order and runs
 * invalidateAll. That sets the full-rebind bit and invalidates all three rows. executeBindings
 * clears the word and flushes rowOne, rowTwo and rowThree in that order. A change reported by a
 * row comes through onFieldChange and sets that row's bit under the instance lock.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import live.kindo.app.R;

public class SubNotificationBinding extends ViewDataBinding {

    /**
     * Four slots: the root at 0 and the three row includes at 1, 2 and 3. No other view is mapped
     * by id.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = 
            null;
    static {
        sIncludes.setIncludes(0,
                new String[] {"item_button_row", "item_button_row", "item_button_row"},
                new int[] {1, 2, 3},
                new int[] {R.layout.item_button_row, R.layout.item_button_row, R.layout.item_button_row});
    }
    // views
    public final ItemButtonRowBinding rowOne;
    public final ItemButtonRowBinding rowTwo;
    public final ItemButtonRowBinding rowThree;
    private final LinearLayout rootLayout;

    public SubNotificationBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields, one per row, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each row reads the slot with its own position, 1 to 3.
        this.rowOne = (ItemButtonRowBinding) bindings[1];
        this.rowTwo = (ItemButtonRowBinding) bindings[2];
        this.rowThree = (ItemButtonRowBinding) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the row bits 0x1, 0x2 and 0x4 and stands for a full rebind.
                mDirtyFlags = 0x8L;
        }
        // Each row is invalidated too, so the next flush redoes its own views.
        rowOne.invalidateAll();
        rowTwo.invalidateAll();
        rowThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first pending source, checking this binding and then the rows in
        // flush order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static SubNotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, makes bind throw.
        if (!"layout/setting_sub_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubNotificationBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap is done under the lock, so bits set while the rows flush are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The rows flush synchronously, so all three are current when this returns.
        rowOne.executePendingBindings();
        rowTwo.executePendingBindings();
        rowThree.executePendingBindings();
    }
    private boolean onChangeRowOne(ItemButtonRowBinding row, int fieldId) {
        switch (fieldId) {
        // Only field id 0 sets rowOne's bit 0x1. Other ids return false and request no rebind.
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
        // rowTwo uses bit 0x2, keeping it apart from the other rows in the shared word.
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
    private boolean onChangeRowThree(ItemButtonRowBinding row, int fieldId) {
        // rowThree uses bit 0x4, the last row bit below the full-rebind bit 0x8.
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is rowOne, 1 is rowTwo and 2 is rowThree. Any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeRowOne((ItemButtonRowBinding) object, fieldId);
        case 1 :
            return onChangeRowTwo((ItemButtonRowBinding) object, fieldId);
        case 2 :
            return onChangeRowThree((ItemButtonRowBinding) object, fieldId);
        }
        return false;
    }


    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
