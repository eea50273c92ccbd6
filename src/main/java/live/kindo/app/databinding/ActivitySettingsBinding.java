/*
 * Holds the settings screen's coordinator, app bar and menu container, and hosts an included
 * toolbar binding; it writes no values into views itself. The constructor resolves four views,
 * then invalidateAll schedules a pass. Each pass clears the dirty flags and flushes the toolbar.
 * Change notifications from the ArtistHeaderViewModel slot or from the toolbar only set bits,
 * which keep hasPendingBindings true until the next pass.
 */
package live.kindo.app.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import live.kindo.app.sections.settings.ArtistHeaderViewModel;

public class ActivitySettingsBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four view slots. The app bar at index 1 hosts the toolbar include, whose binding is
        // stored at index 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            1,
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {live.kindo.app.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // containerMenu is located by this id and read from index 3.
        sViewsWithIds.put(live.kindo.app.R.id.container_menu, 3);
    }

    public final AppBarLayout appbar;
    public final CoordinatorLayout coordinator;
    public final LinearLayout containerMenu;
    public final ToolbarBinding toolbar;

    public ActivitySettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the ArtistHeaderViewModel and 1 for the toolbar, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.appbar.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.containerMenu = (LinearLayout) bindings[3];
        this.toolbar = (ToolbarBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(ArtistHeaderViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change on the toolbar (id 0) records bit 0x2; any other id is ignored and
     * returns false.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ArtistHeaderViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock, which is what makes hasPendingBindings return
        // false afterwards. The pass itself only flushes the included toolbar.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        this.toolbar.executePendingBindings();
    }
    /**
     * Reports work while this binding's flags or the toolbar's bindings are pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidation bit, and it replaces any pending bits. The toolbar is
                // invalidated as well, so both run on the next pass.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public static ActivitySettingsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag string.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }

}
