/*
 * Binds the edit-date-of-birth screen's views to typed fields and passes rebinds on to the toolbar
 * included inside its app bar. The constructor maps eight slots through mapBindings and ends with
 * invalidateAll. onFieldChange turns a notification from local field 0 or 1 into dirty bit 1 or 2.
 * executeBindings clears those bits and runs the toolbar's pending bindings. setVariable returns
 * false for every id, so no layout variable is set through it.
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
import live.kindo.app.sections.profile.ProfileViewModel;

public class ActivityEditDobBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CustomButton saveButton;
    public final View line1;
    private final CoordinatorLayout root;
    public final ToolbarBinding toolbarLayout;
    public final View line2;
    public final RelativeLayout layoutContent;
    public final RelativeLayout layoutDob;
    /**
     * Pending-change bits: 1 for field 0, 2 for the toolbar, 8 for a full rebind. They are read
     * and written only while holding the lock on this.
     */
    private long dirtyFlags = -1;

    /**
     * Eight slots: 0 the root, 1 the app bar, 2 the included toolbar, and 3 to 7 the id-mapped
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The toolbar layout included under the app bar fills slot 2.
        INCLUDES.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layout_content, 3);
        VIEWS_WITH_IDS.put(R.id.line_1, 4);
        VIEWS_WITH_IDS.put(R.id.layout_dob, 5);
        VIEWS_WITH_IDS.put(R.id.line_2, 6);
        VIEWS_WITH_IDS.put(R.id.btn_save, 7);
    }

    public ActivityEditDobBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] os = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.appBar = (AppBarLayout) os[1];
        // Views located by binding tag rather than by id have that tag cleared after mapping.
        this.appBar.setTag(null);
        this.saveButton = (CustomButton) os[7];
        this.line1 = (View) os[4];
        this.root = (CoordinatorLayout) os[0];
        this.root.setTag(null);
        this.line2 = (View) os[6];
        this.layoutContent = (RelativeLayout) os[3];
        this.layoutDob = (RelativeLayout) os[5];
        this.toolbarLayout = (ToolbarBinding) os[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full-rebind bit.
            this.dirtyFlags = 8L;
        }
        // The included toolbar tracks its own flags, so it has to be invalidated too.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean screen still reports pending work while the toolbar is dirty.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any field id other than 0 is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewModel(ProfileViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProfileViewModel) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes made during the pass for the
        // next bind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        this.toolbarLayout.executePendingBindings();
    }

    public static ActivityEditDobBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different root tag fails the check and throws.
        if (!"layout/activity_edit_dob_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditDobBinding(bindingComponent, view);
    }
}
