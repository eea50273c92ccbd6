/*
 * Binds a linear root layout holding four included button rows and keeps their pending work in
 * step with one flag word. The constructor maps the tree into five slots, assigns the rows and
 * runs invalidateAll. That sets the full-rebind bit and invalidates every row. executeBindings
 * clears the word and flushes each row in turn. onFieldChange turns a change from a row into that
 * row's bit. Every change to mDirtyFlags after construction happens under the instance lock.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import live.kindo.app.R;

public class MainMenuBinding extends ViewDataBinding {

    /**
     * Five slots: 0 for the root and 1 to 4 for the includes. No other view is mapped by id, so
     * sViewsWithIds is null.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = 
            null;
    static {
        sIncludes.setIncludes(0,
                new String[] {"item_button_row", "item_button_row", "item_button_row", "item_button_row"},
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.item_button_row, R.layout.item_button_row, R.layout.item_button_row,
                        R.layout.item_button_row});
    }
    // views
    public final ItemButtonRowBinding rowOne;
    public final ItemButtonRowBinding rowTwo;
    public final ItemButtonRowBinding rowThree;
    public final ItemButtonRowBinding rowFour;
    private final LinearLayout rootLayout;

    public MainMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Four observed local fields, one per row, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // rowOne reads slot 2 and rowTwo reads slot 1. rowThree and rowFour keep slots 3 and 4.
        this.rowOne = (ItemButtonRowBinding) bindings[2];
        this.rowTwo = (ItemButtonRowBinding) bindings[1];
        this.rowThree = (ItemButtonRowBinding) bindings[3];
        this.rowFour = (ItemButtonRowBinding) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits above the four row bits 0x1, 0x2, 0x4 and 0x8 and stands for a full
                // rebind.
                mDirtyFlags = 0x10L;
        }
        // Invalidating every row marks their own state dirty too, so the next flush redoes the
        // whole tree.
        rowTwo.invalidateAll();
        rowOne.invalidateAll();
        rowThree.invalidateAll();
        rowFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first source of pending work. The rows are checked in the same order
        // in which they are flushed.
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
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        if (rowFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static MainMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag, makes bind throw rather than
        // cast the wrong views.
        if (!"layout/setting_main_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainMenuBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the lock, so bits set while rows flush are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rows flush synchronously, so after this call every row has applied its pending bindings.
        rowTwo.executePendingBindings();
        rowOne.executePendingBindings();
        rowThree.executePendingBindings();
        rowFour.executePendingBindings();
    }
    private boolean onChangeRowOne(ItemButtonRowBinding row, int fieldId) {
        switch (fieldId) {
        // Field id 0 marks rowOne with 0x1. The other row handlers use 0x2, 0x4 and 0x8, so each
        // row keeps its own bit in the shared word.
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
    private boolean onChangeRowThree(ItemButtonRowBinding row, int fieldId) {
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
    private boolean onChangeRowFour(ItemButtonRowBinding row, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // Dispatches by slot: 0 goes to rowOne's handler, 1 to rowTwo's, 2 to rowThree's and 3 to
        // rowFour's. Other slots return false and trigger nothing.
        switch (localFieldId) {
        case 0 :
            return onChangeRowOne((ItemButtonRowBinding) object, fieldId);
        case 1 :
            return onChangeRowTwo((ItemButtonRowBinding) object, fieldId);
        case 2 :
            return onChangeRowThree((ItemButtonRowBinding) object, fieldId);
        case 3 :
            return onChangeRowFour((ItemButtonRowBinding) object, fieldId);
        }
        return false;
    }


    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
