/*
 * Maps a linear root layout with two included button rows and a notification list into typed
 * fields, and tracks pending work in one flag word. The constructor maps the view tree once.
 * invalidateAll then sets the full-rebind bit and asks for a rebind. executeBindings later clears
 * the flags and flushes both rows. A change reported by either row arrives through onFieldChange
 * and sets that row's own bit. Every change to mDirtyFlags after construction happens under the
 * instance lock.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import live.kindo.app.R;

public class LocationPrivacyBinding extends ViewDataBinding {

    /**
     * Four slots in all. Index 0 is the root, indices 1 and 2 are the two item_button_row
     * includes, and index 3 comes from the id entry in sViewsWithIds.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = 
            new SparseIntArray();
    static {
        sIncludes.setIncludes(0,
                new String[] {"item_button_row", "item_button_row"},
                new int[] {1, 2},
                new int[] {R.layout.item_button_row, R.layout.item_button_row});
        sViewsWithIds.put(R.id.list_notification, 3);
    }
    // views
    public final ItemButtonRowBinding rowTwo;
    public final ItemButtonRowBinding rowOne;
    public final RecyclerView notificationList;
    private final LinearLayout rootLayout;

    public LocationPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 passed up is the number of observed local fields. It matches the localFieldId
        // cases 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // rowTwo reads slot 2 and rowOne reads slot 1, following the index order given to
        // setIncludes.
        this.rowTwo = (ItemButtonRowBinding) bindings[2];
        this.rowOne = (ItemButtonRowBinding) bindings[1];
        this.notificationList = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checks. setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two row bits 0x1 and 0x2 and stands for a full rebind. Both
                // rows are invalidated as well, so their own state is redone.
                mDirtyFlags = 0x4L;
        }
        rowOne.invalidateAll();
        rowTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as soon as this binding or either row still has work to apply.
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
        return false;
    }

    public static LocationPrivacyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Root must carry exactly this layout tag. Any other tag, including null, throws instead
        // of mapping the wrong tree.
        if (!"layout/setting_location_privacy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationPrivacyBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change that arrives during the
            // flush sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each row applies its pending work synchronously, so both rows are current when this
        // returns.
        rowOne.executePendingBindings();
        rowTwo.executePendingBindings();
    }
    private boolean onChangeRowOne(ItemButtonRowBinding row, int fieldId) {
        switch (fieldId) {
        // Only field id 0 sets rowOne's bit 0x1. Any other id returns false and requests no
        // rebind.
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
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is rowOne and 1 is rowTwo. Any other slot is ignored.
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
