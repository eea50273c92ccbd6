/*
 * Binds the coin top-up screen without any variables: it exposes the bank list and the included
 * toolbar's binding. Invalidating, checking for pending work and executing are all passed on to
 * that toolbar binding. The constructor must assign toolbarLayout before invalidateAll, which
 * calls into it. dirtyFlags goes to 1 on construction and to 0 on executeBindings.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import live.kindo.app.R;

/**
 * Binding for activity_topup_coins: the root (slot 0), the app bar (slot 1, tag binding_1) holding
 * the included toolbar (slot 2) as a direct child, and the list found by id (slot 3).
 */
public class ActivityTopupCoinsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerBanks;
    public final ToolbarBinding toolbarLayout;
    /**
     * Guarded by synchronized(this) wherever it is used. The -1 start is overwritten by 1 in the
     * constructor's invalidateAll, before any caller can see it.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_bank, 3);
    }

    public ActivityTopupCoinsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3; the root and app bar tags are cleared only after this call.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        this.recyclerBanks = (RecyclerView) bindings[3];
        this.toolbarLayout = (ToolbarBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTopupCoinsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from activity_topup_coins, so a view from a similar
        // layout cannot be bound by mistake.
        if (!"layout/activity_topup_coins_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopupCoinsBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Once this binding's own flag is 0, the answer comes only from the toolbar binding.
        return toolbarLayout.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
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
            dirtyFlags = 0;
        }
        toolbarLayout.executePendingBindings();
    }
}
