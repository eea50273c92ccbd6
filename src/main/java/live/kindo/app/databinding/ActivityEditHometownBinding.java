/*
 * Binds the edit-hometown screen layout, with its name field, character counter, save button and a
 * nested toolbar binding. The constructor maps the inflated view tree into public fields once.
 * invalidateAll, onFieldChange and executeBindings then coordinate through mDirtyFlags, guarded by
 * a lock on this: bit 1 marks a profile change, bit 2 a toolbar change and bit 8 a full
 * invalidation. No view receives a value from data here; executeBindings clears the flags and
 * forwards to the toolbar.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomButton;
import live.kindo.app.custom.ui.CustomEditText;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.ProfileViewModel;

public class ActivityEditHometownBinding extends ViewDataBinding {
    /**
     * Marks the toolbar layout as included under slot 1 and filling slot 2, out of the 9 slots in
     * total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view resource id its slot, 3 to 8, in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final CustomButton btnSave;
    public final CustomEditText etName;
    public final RelativeLayout layoutContent;
    public final View line1;
    public final View line2;
    /**
     * The -1 initial value sets every bit, so the binding counts as pending until the
     * constructor's invalidateAll sets 8.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;
    public final ToolbarBinding toolbar;
    public final CustomTextView tvCount;

    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.line_1, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.line_2, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }

    public ActivityEditHometownBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots: 0 for a ProfileViewModel and 1 for the toolbar
        // binding.
        super(bindingComponent, root, 2);
        // One pass over the view tree fills 9 slots, which the following casts then read by index.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Slot 1 has no id entry and was found by tag; the tag is cleared once mapping ends.
        this.appBar.setTag(null);
        this.btnSave = (CustomButton) bindings[8];
        this.etName = (CustomEditText) bindings[5];
        this.layoutContent = (RelativeLayout) bindings[3];
        this.line1 = (View) bindings[4];
        this.line2 = (View) bindings[6];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        this.tvCount = (CustomTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 8, so a full rebind follows.
            this.mDirtyFlags = 8;
        }
        // The toolbar is also invalidated, so the pending state covers both bindings.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every set-by-id call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is cast to ProfileViewModel and slot 1 to the toolbar binding; any other slot is
        // not handled.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((ProfileViewModel) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProfile(ProfileViewModel profile, int fieldId) {
        // Field 0, the whole-object change, sets bit 1 and returns true so that a rebind is
        // scheduled; other fields return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // A whole-object change on the toolbar sets bit 2 and asks for a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The snapshot and reset happen together under the lock; the snapshot itself is not
            // used further.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.toolbar.executePendingBindings();
    }

    public static ActivityEditHometownBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_edit_hometown_0 is wrapped; otherwise a
        // RuntimeException reports the tag it found.
        if ("layout/activity_edit_hometown_0".equals(view.getTag())) {
            return new ActivityEditHometownBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
