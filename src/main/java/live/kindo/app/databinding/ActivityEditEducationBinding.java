/*
 * Binds the edit-education screen layout to typed view fields and a nested toolbar binding. The
 * constructor fills the fields from the inflated view tree. After that, the base class drives
 * updates through invalidateAll, onFieldChange and executeBindings. All three share mDirtyFlags,
 * guarded by a lock on this: bit 1 marks a profile change, bit 2 a toolbar change and bit 8 a full
 * invalidation. No view here takes a value from data, so a rebind only clears the flags and runs
 * the toolbar's own pending bindings. bind is the checked entry point for a view that is already
 * inflated.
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
import live.kindo.app.sections.profile.ProfileViewModel;

public class ActivityEditEducationBinding extends ViewDataBinding {
    /**
     * Records that the toolbar layout is included inside slot 1, the app bar, and fills slot 2;
     * the 10 passed in the static block is the total number of slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the array mapBindings returns; slots 0 to 2 have no id
     * entry and are found another way.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final CustomButton btnSave;
    public final CustomEditText etSchoolName;
    public final RelativeLayout layoutContent;
    public final RelativeLayout layoutDob;
    public final View line1;
    public final View line2;
    public final View line3;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;
    public final ToolbarBinding toolbar;

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.line_1, 4);
        sViewsWithIds.put(R.id.et_school_name, 5);
        sViewsWithIds.put(R.id.line_2, 6);
        sViewsWithIds.put(R.id.layout_dob, 7);
        sViewsWithIds.put(R.id.line_3, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
    }

    public ActivityEditEducationBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots, 0 for a ProfileViewModel and 1 for the toolbar
        // binding, which is the numbering onFieldChange dispatches on.
        super(bindingComponent, root, 2);
        // Walks root once and returns 10 entries, views or the included binding, indexed by the
        // slots set up in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // The app bar has no id entry, so mapBindings found it by its tag; the tag is cleared once
        // mapping is done.
        this.appBar.setTag(null);
        this.btnSave = (CustomButton) bindings[9];
        this.etSchoolName = (CustomEditText) bindings[5];
        this.layoutContent = (RelativeLayout) bindings[3];
        this.layoutDob = (RelativeLayout) bindings[7];
        this.line1 = (View) bindings[4];
        this.line2 = (View) bindings[6];
        this.line3 = (View) bindings[8];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any bits already pending and leaves only the
            // full-rebind bit 8.
            this.mDirtyFlags = 8;
        }
        // The toolbar is invalidated as well, so hasPendingBindings stays true until both this
        // binding and the toolbar have run.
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
        // Returns false for every id, telling callers that no variable can be set on this binding
        // by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts assume slot 0 holds a ProfileViewModel and slot 1 the toolbar binding; any
        // other slot reports no change.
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
        // Field id 0 is a whole-object change, so it sets bit 1 and returns true, which makes the
        // base class schedule a rebind; every other field id is ignored.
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
            // Reading and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass; the snapshot is not used after this.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.toolbar.executePendingBindings();
    }

    public static ActivityEditEducationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged layout/activity_edit_education_0 gets a new binding; any other tag,
        // including null, throws with that tag in the message.
        if ("layout/activity_edit_education_0".equals(view.getTag())) {
            return new ActivityEditEducationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
