/*
 * Binds a followers screen layout that has no variables of its own, exposing its app bar, progress
 * bar, list and included toolbar binding. The constructor fills five slots through mapBindings:
 * includedLayouts puts the toolbar binding in slot 2, and sViewsWithIds puts the progress bar and
 * list in slots 3 and 4. It then calls invalidateAll to schedule a first pass. A toolbar change
 * that arrives through onFieldChange sets a dirty bit, and executeBindings clears the bits and
 * hands off to the toolbar's executePendingBindings.
 */
package live.kindo.app.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import live.kindo.app.R;

public class FollowersBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final ProgressBar progressBar;
    public final RecyclerView rvFollowers;
    public final ToolbarBinding toolbar;
    /**
     * Pending-work bits: 0x1 marks a toolbar change and 0x2 a full invalidation. The initial -1
     * stands until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout root;

    static {
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.rv_followers, 4);
    }

    public FollowersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 here matches the single localFieldId case handled in onFieldChange(int, Object, int)
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // The app bar and root are located by their tags, which are cleared once mapped. The views
        // mapped by id keep their tags.
        this.appBar.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.rvFollowers = (RecyclerView) bindings[4];
        this.toolbar = (ToolbarBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any other tag, null included, fails the equals test and ends in a RuntimeException that
     * shows the tag found.
     */
    public static FollowersBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_followers_0".equals(view.getTag())) {
            return new FollowersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only field id 0 counts as a change. It sets bit 0x1 and returns true so the base class
     * schedules a rebind.
     */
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
            // Assigning 0x2 replaces any pending toolbar bit. The toolbar is then invalidated as
            // well before a single rebind is requested.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
