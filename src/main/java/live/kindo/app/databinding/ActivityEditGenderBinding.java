/*
 * Binds the gender-choice screen layout to its views: three rows, each with a label and a check
 * image, plus a save button, a progress bar and a nested toolbar binding. The constructor maps the
 * inflated view tree into these public fields once. The base class then calls invalidateAll,
 * onFieldChange and executeBindings, which share mDirtyFlags under a lock on this. In that field,
 * bit 1 is a profile change, bit 2 a toolbar change and bit 8 a full invalidation. No field is
 * given a value from data here; callers drive the views directly, and a rebind only forwards to
 * the toolbar.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomButton;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.ProfileViewModel;
import live.kindo.app.sections.profile.edit.EditProfilePresenter;

public class ActivityEditGenderBinding extends ViewDataBinding {
    /**
     * Sized for 19 slots; the static block records that the toolbar is included inside slot 1 and
     * occupies slot 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(19);
    /**
     * Maps each view's resource id to its slot, from 3 to 18, in the array that mapBindings
     * returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appBar;
    public final CustomButton btnSave;
    public final ImageView imgCheckFemale;
    public final ImageView imgCheckMale;
    public final ImageView imgCheckSecret;
    public final RelativeLayout layoutContent;
    public final RelativeLayout layoutFemale;
    public final RelativeLayout layoutMale;
    public final RelativeLayout layoutSecret;
    public final View line1;
    public final View line2;
    public final View lineGrey1;
    public final View lineGrey2;
    /**
     * Begins as -1 with all bits set, so a pending rebind is reported before the constructor's
     * invalidateAll narrows the value to 8.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;
    public final ProgressBar progressBar;
    public final ToolbarBinding toolbar;
    public final CustomTextView tvFemale;
    public final CustomTextView tvMale;
    public final CustomTextView tvSecret;

    static {
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.line_1, 4);
        sViewsWithIds.put(R.id.layout_male, 5);
        sViewsWithIds.put(R.id.tv_male, 6);
        sViewsWithIds.put(R.id.img_check_male, 7);
        sViewsWithIds.put(R.id.line_grey_1, 8);
        sViewsWithIds.put(R.id.layout_female, 9);
        sViewsWithIds.put(R.id.tv_female, 10);
        sViewsWithIds.put(R.id.img_check_female, 11);
        sViewsWithIds.put(R.id.line_grey_2, 12);
        sViewsWithIds.put(R.id.layout_secret, 13);
        sViewsWithIds.put(R.id.tv_secret, 14);
        sViewsWithIds.put(R.id.img_check_secret, 15);
        sViewsWithIds.put(R.id.line_2, 16);
        sViewsWithIds.put(R.id.btn_save, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
    }

    public ActivityEditGenderBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots are reserved: slot 0 for a ProfileViewModel and slot 1 for the
        // toolbar binding.
        super(bindingComponent, root, 2);
        // Returns a 19-entry array in which each slot holds a view, or at slot 2 the included
        // toolbar binding.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // The app bar is not in sViewsWithIds, so it was found by tag, and the tag is cleared
        // after mapping.
        this.appBar.setTag(null);
        this.btnSave = (CustomButton) bindings[17];
        this.imgCheckFemale = (ImageView) bindings[11];
        this.imgCheckMale = (ImageView) bindings[7];
        this.imgCheckSecret = (ImageView) bindings[15];
        this.layoutContent = (RelativeLayout) bindings[3];
        this.layoutFemale = (RelativeLayout) bindings[9];
        this.layoutMale = (RelativeLayout) bindings[5];
        this.layoutSecret = (RelativeLayout) bindings[13];
        this.line1 = (View) bindings[4];
        this.line2 = (View) bindings[16];
        this.lineGrey1 = (View) bindings[8];
        this.lineGrey2 = (View) bindings[12];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[18];
        // The included layout arrives as its own binding object rather than as a view, so this
        // binding forwards invalidation and execution to it.
        this.toolbar = (ToolbarBinding) bindings[2];
        this.tvFemale = (CustomTextView) bindings[10];
        this.tvMale = (CustomTextView) bindings[6];
        this.tvSecret = (CustomTextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever bits were pending with 8, the full-rebind bit.
            this.mDirtyFlags = 8;
        }
        // Keeps the toolbar in step, so hasPendingBindings stays true until the toolbar's own pass
        // also runs.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The toolbar's state is checked outside the lock, after the local flags, because it
            // keeps flags of its own.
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
        // Accepts no variable id, so a generic set-by-id call is always refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Casts by registration slot: slot 0 must hold a ProfileViewModel and slot 1 the toolbar
        // binding, and any other slot yields false.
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
        // Only field id 0, the whole-object change, sets bit 1 and asks for a rebind by returning
        // true; other fields are ignored.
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
        // Field id 0 from the toolbar sets bit 2; returning true has the base class schedule a
        // rebind of this layout.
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
            // The snapshot-and-clear happens under the lock so bits set by a concurrent change are
            // not lost but wait for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The only effect of a rebind is to run the toolbar binding's pending work.
        this.toolbar.executePendingBindings();
    }

    public static ActivityEditGenderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag layout/activity_edit_gender_0 selects this binding; any other tag, or none,
        // throws with the tag in the message.
        if ("layout/activity_edit_gender_0".equals(view.getTag())) {
            return new ActivityEditGenderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
