/*
 * Binds the settings blocked-list layout: a LinearLayout root at slot 0 and one RecyclerView found
 * by id at slot 1. The constructor maps both slots, clears the root's tag, attaches the binding to
 * the root and calls invalidateAll(). executeBindings() writes to no view and only clears the flag
 * word that hasPendingBindings() reads.
 */
package live.kindo.app.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import live.kindo.app.R;

/**
 * Holds the blocked list's RecyclerView. No variables are bound, so only the bit set by invalidateAll() is
 * ever used.
 */
public class BlockedListBinding extends android.databinding.ViewDataBinding {

    /**
     * With no included layouts, every slot after the root comes from VIEW_IDS.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    public final RecyclerView blockedList;

    private final LinearLayout rootLayout;

    private long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();

        // The list takes slot 1 and the root slot 0, so mapBindings(...) is given 2.
        VIEW_IDS.put(R.id.list_blocked, 1);

    }

    public BlockedListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local fields, which matches onFieldChange(int,Object,int) returning false for every
        // id.
        super(bindingComponent, root, 0);
        // invalidateAll() replaces this -1 with 1 before the constructor returns.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS);
        this.blockedList = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapped, and setRootTag(root) then stores this binding on
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static BlockedListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/setting_blocked_list_0 is accepted; any other tag, null
        // included, throws a RuntimeException showing the tag found.
        if ("layout/setting_blocked_list_0".equals(view.getTag())) {
            return new BlockedListBinding(bindingComponent, view);
        }
        throw new RuntimeException(
            new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the word makes hasPendingBindings() false until the next invalidateAll().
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
