/*
 * Binds a scroll view root with two custom text views found by id. It has no includes, observed
 * fields or variables, so its flag word only records that a rebind was asked for. executeBindings
 * just clears that word and writes nothing to the views.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;

public class SubAboutBinding extends ViewDataBinding {

    /**
     * No includes. The two text views reach slots 1 and 2 through their ids in sViewsWithIds.
     */
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds = 
            new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    public final CustomTextView title;
    public final CustomTextView content;
    private final ScrollView rootScroll;

    public SubAboutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange handles no localFieldId.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.title = (CustomTextView) bindings[1];
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.content = (CustomTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 serves as the full-rebind flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, pending work depends only on the flag word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static SubAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding a view from another layout, or one without a tag, throws.
        if (!"layout/setting_sub_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubAboutBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the word is the whole flush.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change returns false, so none of them triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
