/*
 * Binds a settings panel that shows the current phone number above two copies of the same
 * button-row layout, each with its own binding. The constructor maps four slots, keeps the two
 * included rows as ItemButtonRowBinding fields and the phone text as an id-mapped view, then
 * invalidates. Invalidation, pending checks and binding passes all go out to both rows. A
 * notification from either row sets that row's dirty bit through onFieldChange. setVariable
 * returns false for every id.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;

public class SettingSubPhoneBinding extends ViewDataBinding {
    private final LinearLayout root;
    public final ItemButtonRowBinding buttonRowSecond;
    public final ItemButtonRowBinding buttonRowFirst;
    public final CustomTextView currentPhone;
    /**
     * Pending-change bits: 1 for the first row, 2 for the second row, 4 for a full rebind.
     */
    private long dirtyFlags = -1;
    /**
     * Four slots: 0 the root, 1 and 2 the included rows, 3 the current phone text.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The root (slot 0) includes item_button_row twice, at slots 1 and 2. These slot numbers
        // must match the bindings indexes the constructor casts to ItemButtonRowBinding.
        INCLUDES.setIncludes(0, new String[]{"item_button_row", "item_button_row"}, new int[]{1, 2}, new int[]{R.layout.item_button_row, R.layout.item_button_row});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The phone text is found by id, so no tag is cleared for it, and nothing in this binding
        // sets its text.
        VIEWS_WITH_IDS.put(R.id.current_phone, 3);
    }

    public SettingSubPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 for the first row and 1 for the second.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.buttonRowSecond = (ItemButtonRowBinding) bindings[2];
        this.buttonRowFirst = (ItemButtonRowBinding) bindings[1];
        this.currentPhone = (CustomTextView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        // Only the root is found by tag here, so only its tag is cleared.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full-rebind bit.
            this.dirtyFlags = 4L;
        }
        // Each included row keeps its own flags and needs its own invalidation.
        this.buttonRowFirst.invalidateAll();
        this.buttonRowSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The rows are checked in order, and the first pending one makes the result true.
        if (this.buttonRowFirst.hasPendingBindings()) {
            return true;
        }
        if (this.buttonRowSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeButtonRowSecond(ItemButtonRowBinding buttonRowSecond, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeButtonRowFirst(ItemButtonRowBinding buttonRowFirst, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the first row and sets bit 1; field 1 is the second row and sets bit 2.
        // This is the reverse of the order of the handler methods above.
        switch (localFieldId) {
            case 0:
                return onChangeButtonRowFirst((ItemButtonRowBinding) object, fieldId);
            case 1:
                return onChangeButtonRowSecond((ItemButtonRowBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets changes made during the pass schedule a new bind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both rows are bound in this pass, the first row and then the second.
        this.buttonRowFirst.executePendingBindings();
        this.buttonRowSecond.executePendingBindings();
    }

    public static SettingSubPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is missing or names another layout.
        if (!"layout/setting_sub_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingSubPhoneBinding(bindingComponent, view);
    }
}
