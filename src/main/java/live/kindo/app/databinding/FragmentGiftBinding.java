/*
 * Binds the gift fragment layout: a RelativeLayout root from slot 0 and a RecyclerView found
 * through the rv_gift id in slot 1. There are no variables or observed fields, so setVariable
 * returns false and executeBindings only clears the pending bit.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import live.kindo.app.R;

public class FragmentGiftBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // giftList is reached through this id map and not through a binding tag, so the
        // constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.rv_gift, 1);
    }

    public final RecyclerView giftList;
    /**
     * Starts at -1 so a pass is pending before the first bind. invalidateAll then sets bit 1.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout layoutRoot;

    public FragmentGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.giftList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGiftBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
