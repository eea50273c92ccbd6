/*
 * Binds a level screen layout with no variables, exposing the app bar, content area and included
 * toolbar binding. onFieldChange handles two observed sources, a ProfileViewModel at localFieldId
 * 0 and the toolbar at 1, and each sets its own dirty bit when it reports field id 0. The
 * constructor maps four slots and calls invalidateAll. executeBindings clears the bits and runs
 * the toolbar's pending bindings, and hasPendingBindings reports work in either this binding or
 * the toolbar.
 */
package live.kindo.app.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.sections.profile.ProfileViewModel;

public class LevelBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final RelativeLayout layoutContent;
    public final ToolbarBinding toolbar;
    private final CoordinatorLayout coordinatorRoot;
    /**
     * The bits are 0x1 view model change, 0x2 toolbar change and 0x8 full invalidation. The value
     * -1 stands until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        // Four slots: 0 (root) and 1 (app bar) are found by tag, 2 holds the toolbar binding
        // included in the app bar, and 3 holds the content layout found by id.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 3);
    }

    public LevelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 equals the two localFieldId cases in onFieldChange(int, Object, int): 0 is the ProfileViewModel
        // and 1 the toolbar
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.layoutContent = (RelativeLayout) bindings[3];
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Fails with a RuntimeException naming the tag when it is not the expected layout tag,
     * including when the tag is null.
     */
    public static LevelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_level_0".equals(view.getTag())) {
            return new LevelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind is scheduled. Any other id is ignored.
     */
    private boolean onChangeViewModel(ProfileViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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
                    dirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns false for every id, as the layout binds no variables.
     */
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
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits under the lock lets a change during this pass set bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        toolbar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 discards any pending 0x1 and 0x2 bits before the toolbar is
            // invalidated and a single rebind is requested.
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
