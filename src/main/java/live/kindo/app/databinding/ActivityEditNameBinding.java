/*
 * Binds the edit-name screen layout, with its name field, character counter, save button, progress
 * bar and a nested toolbar binding. The constructor fills the public view fields once from the
 * inflated tree. The base class then calls invalidateAll, onFieldChange and executeBindings, which
 * share mDirtyFlags under a lock on this. In that field, bit 1 is a profile change, bit 2 a
 * toolbar change and bit 8 a full invalidation. No view is written from data: a rebind clears the
 * flags and runs only the toolbar's pending bindings.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomButton;
import live.kindo.app.custom.ui.CustomEditText;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.ProfileViewModel;
import live.kindo.app.sections.profile.edit.EditProfilePresenter;

public class ActivityEditNameBinding extends ViewDataBinding {
    /**
     * Declares that the toolbar layout sits inside slot 1, the app bar, and that its binding fills
     * slot 2; 10 slots exist in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource-id-to-slot table for slots 3 to 9, used by mapBindings to place each view.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final CustomButton btnSave;
    public final CustomEditText etName;
    public final RelativeLayout layoutContent;
    public final View line1;
    public final View line2;
    /**
     * With all bits set by -1, the binding reads as pending until invalidateAll in the constructor
     * sets 8.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;
    public final ProgressBar progressBar;
    public final ToolbarBinding toolbar;
    public final CustomTextView tvCount;

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.line_1, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.line_2, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    public ActivityEditNameBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for a ProfileViewModel, 1 for the included toolbar binding.
        super(bindingComponent, root, 2);
        // Produces a 10-entry array indexed by slot, from which the casts below take each field.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Not listed in sViewsWithIds, so found by tag; clearing the tag leaves the view untagged
        // after mapping.
        this.appBar.setTag(null);
        this.btnSave = (CustomButton) bindings[8];
        this.etName = (CustomEditText) bindings[5];
        this.layoutContent = (RelativeLayout) bindings[3];
        this.line1 = (View) bindings[4];
        this.line2 = (View) bindings[6];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The progress bar is exposed only for callers to show or hide; nothing in this binding
        // changes it.
        this.progressBar = (ProgressBar) bindings[9];
        this.toolbar = (ToolbarBinding) bindings[2];
        this.tvCount = (CustomTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 8, discarding other pending bits, to force a full rebind.
            this.mDirtyFlags = 8;
        }
        // Without this call the toolbar would keep its old state and be rebound only when its own
        // flags change.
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
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change notice by registration slot; a wrong object type in a slot would
        // fail the cast.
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
        // Whole-object change (field 0) sets bit 1 and returns true to schedule a rebind; other
        // fields return false.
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
        // Field 0 on the toolbar sets bit 2 and schedules a rebind; other fields are ignored.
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

    public void setPresenter(EditProfilePresenter presenter) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Copying and zeroing inside one lock means bits set by a later change are kept for
            // the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The toolbar binding's pending work is the only thing a rebind carries out.
        this.toolbar.executePendingBindings();
    }

    public static ActivityEditNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag layout/activity_edit_name_0 must match; for any other tag, including null, a
        // RuntimeException reports the tag.
        if ("layout/activity_edit_name_0".equals(view.getTag())) {
            return new ActivityEditNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
