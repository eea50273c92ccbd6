/*
 * Binds the bio-editing screen: a CoordinatorLayout root, an AppBarLayout that includes the
 * toolbar layout, and views found by id such as the bio input, character count, save button and
 * progress bar. The constructor maps and casts each slot, then invalidateAll() marks this binding
 * and the toolbar dirty. onFieldChange(int,Object,int) sends local field 0, a ProfileViewModel,
 * and local field 1, the toolbar binding, to handlers that set bits 1 and 2. executeBindings()
 * clears the flags and flushes the toolbar binding.
 */
package live.kindo.app.databinding;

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

public class EditBioBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    public final CustomButton saveButton;

    public final RelativeLayout contentLayout;

    public final View line1;

    public final View line2;

    public final ProgressBar progressBar;

    public final CustomTextView characterCount;

    public final CustomEditText bioInput;

    public final AppBarLayout appBar;

    private final CoordinatorLayout rootLayout;

    public final ToolbarBinding toolbar;

    private long dirtyFlags;

    static {
        // 10 equals the slot count given to mapBindings(...): root 0, app bar 1, toolbar 2, and the listed
        // ids at 3..9.
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(10);

        // The toolbar include is attached under the app bar at slot 1, not under the root, and
        // fills slot 2.
        INCLUDES.setIncludes(1,
             new String[] {
                 "toolbar"
             },
            new int[] {
                2
            },
            new int[] {
                R.layout.toolbar
            });
        VIEW_IDS = new SparseIntArray();

        // Each slot must match the cast in the constructor: et_bio at 5 is a CustomEditText,
        // tv_count at 7 a CustomTextView and btn_save at 8 a CustomButton.
        VIEW_IDS.put(R.id.layout_content, 3);

        VIEW_IDS.put(R.id.line_1, 4);

        VIEW_IDS.put(R.id.et_bio, 5);

        VIEW_IDS.put(R.id.line_2, 6);

        VIEW_IDS.put(R.id.tv_count, 7);

        VIEW_IDS.put(R.id.btn_save, 8);

        VIEW_IDS.put(R.id.progress_bar, 9);

    }

    public EditBioBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 matches the local field ids 0 and 1 dispatched in onFieldChange(int,Object,int).
        super(bindingComponent, root, 2);
        // All bits are set until invalidateAll() replaces the word with 8 before the constructor
        // returns.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS);
        this.appBar = (AppBarLayout) bindings[1];
        // Only the app bar and the root get their tags cleared; the id-mapped views keep theirs.
        this.appBar.setTag(null);
        this.saveButton = (CustomButton) bindings[8];
        this.bioInput = (CustomEditText) bindings[5];
        this.contentLayout = (RelativeLayout) bindings[3];
        this.line1 = (View) bindings[4];
        this.line2 = (View) bindings[6];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.toolbar = (ToolbarBinding) bindings[2];
        this.characterCount = (CustomTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static EditBioBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_edit_bio_0 is accepted; any other tag, null included,
        // throws a RuntimeException naming the tag.
        if ("layout/activity_edit_bio_0".equals(view.getTag())) {
            return new EditBioBinding(bindingComponent, view);
        }
        throw new RuntimeException(
            new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    /**
     * Field id 0 of the toolbar binding sets bit 2; any other field id returns false.
     */
    private boolean onToolbarChange(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Field id 0 of the profile model sets bit 1; any other field id returns false.
     */
    private boolean onProfileChange(ProfileViewModel profile, int fieldId) {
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
        // Local field 0 goes to the profile handler and 1 to the toolbar handler; other ids return
        // false.
        switch (localFieldId) {
            case 0: {
                return this.onProfileChange((ProfileViewModel) object, fieldId);
            }
            case 1: {
                return this.onToolbarChange((ToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The toolbar is the only thing flushed; no view in this layout takes a value from the
        // flags.
        this.toolbar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits win first; otherwise the answer is the toolbar's own pending state.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 lies outside bits 1 and 2, which the change handlers set. toolbar.invalidateAll() runs before
            // requestRebind().
            this.dirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public void setEditListener(EditProfilePresenter listener) {
    }
}
