/*
 * Maps a toolbar layout's root toolbar and its two title texts to fields and binds no values into
 * them. It has no variables and no observed fields, so its only dirty state is the full-rebind
 * bit: invalidateAll sets it and executeBindings clears it. The edit-career and edit-date-of-birth
 * bindings include it and call invalidateAll, hasPendingBindings and executePendingBindings on it.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;

public class ToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final CustomTextView title;
    /**
     * Only bit 1, the full-rebind bit, is ever set after construction.
     */
    private long dirtyFlags = -1;
    public final CustomTextView homeTitle;

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_title, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar_home_title, 2);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange returns false for any notification.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.toolbar = (Toolbar) bindings[0];
        // The root toolbar is found by tag and has that tag cleared; the two titles are found by
        // id and left as they are.
        this.toolbar.setTag(null);
        this.homeTitle = (CustomTextView) bindings[2];
        this.title = (CustomTextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flag is the whole pass, because no view here takes a bound value.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is missing or names another layout.
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }
}
