/*
 * Holds typed references to a friends screen layout (app bar, progress bar, list and included
 * toolbar binding) and binds no variables. mapBindings fills five slots, taking the list from the
 * rv_followees id into slot 4 and the toolbar binding from the include into slot 2. The
 * constructor then calls invalidateAll so that a first pass runs. Toolbar changes set bit 0x1
 * through onFieldChange, and executeBindings clears all bits and forwards the pass to the toolbar.
 */
package live.kindo.app.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import live.kindo.app.R;

public class FriendsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final ProgressBar progressBar;
    public final RecyclerView rvFriends;
    public final ToolbarBinding toolbar;
    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation. The starting -1 means every bit
     * is set until invalidateAll in the constructor assigns 0x2.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout root;

    static {
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        // The rvFriends field is filled from this id's slot, so a change to the layout id must be
        // matched here.
        sViewsWithIds.put(R.id.rv_followees, 4);
    }

    public FriendsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 matches the one localFieldId case in onFieldChange(int, Object, int)
        super(bindingComponent, root, 1);
        // The casts below depend on the slot numbers fixed in the static block. Slot 0 is the root
        // view itself, and slot 1 is the app bar that holds the toolbar include.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.rvFriends = (RecyclerView) bindings[4];
        this.toolbar = (ToolbarBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FriendsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_friends_0".equals(view.getTag())) {
            return new FriendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the bits under the lock means a change that arrives while this
            // pass runs sets bits for the following pass.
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
            // This is an assignment, so a pending 0x1 is dropped in favour of 0x2. Invalidating
            // the toolbar as well makes the next pass redraw both bindings.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
