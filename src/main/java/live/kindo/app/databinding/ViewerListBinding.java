/*
 * Binds the viewer-list layout: a LinearLayout root at slot 0, a CustomTextView at slot 1 and a
 * RecyclerView at slot 2, both found by id. The constructor maps the three slots into public
 * fields, clears the root's tag and attaches the binding to the root. It then calls
 * invalidateAll(), which sets the single flag bit and requests a rebind. executeBindings() writes
 * to no view.
 */
package live.kindo.app.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;

/**
 * Holds the viewer count and list views. With no bound variables, only the bit set by invalidateAll() is ever
 * used.
 */
public class ViewerListBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so slots 1 and 2 come only from VIEW_IDS.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    public final RecyclerView viewersList;

    public final LinearLayout rootLayout;

    public final CustomTextView viewersCount;

    private long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();

        // R.id.viewers fills slot 1, cast to CustomTextView, and R.id.list_viewers fills slot 2,
        // cast to RecyclerView; with the root at 0 that makes the 3 given to mapBindings(...).
        VIEW_IDS.put(R.id.viewers, 1);

        VIEW_IDS.put(R.id.list_viewers, 2);

    }

    public ViewerListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local fields, matching onFieldChange(int,Object,int) returning false for every id.
        super(bindingComponent, root, 0);
        // All bits are set here until invalidateAll() replaces the word with 1.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapped, and setRootTag(root) then stores this binding on
        // it.
        this.rootLayout.setTag(null);
        this.viewersList = (RecyclerView) bindings[2];
        this.viewersCount = (CustomTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewerListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/list_viewer_layout_0 is accepted; any other tag, null
        // included, throws a RuntimeException naming the tag found.
        if ("layout/list_viewer_layout_0".equals(view.getTag())) {
            return new ViewerListBinding(bindingComponent, view);
        }
        throw new RuntimeException(
            new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock so that hasPendingBindings() turns false.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 replaces the constructor's -1 rather than adding to it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
