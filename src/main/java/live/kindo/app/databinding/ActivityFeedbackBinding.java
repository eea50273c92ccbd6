/*
 * Binds the feedback screen layout: a root, an app bar holding a nested toolbar binding, and a
 * content area. The constructor maps these into fields once. invalidateAll, onFieldChange and
 * executeBindings then share mDirtyFlags under a lock on this, where bit 1 is a profile change,
 * bit 2 a toolbar change and bit 8 a full invalidation. A rebind only clears the flags and runs
 * the toolbar's pending bindings.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.sections.profile.ProfileViewModel;

public class ActivityFeedbackBinding extends ViewDataBinding {
    /**
     * Records that the toolbar is included inside slot 1 and fills slot 2, out of 4 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final RelativeLayout layoutContent;
    /**
     * The -1 start sets every bit, so the binding counts as pending until invalidateAll sets 8.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final ToolbarBinding toolbar;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 3);
    }

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is reserved for a ProfileViewModel and slot 1 for the toolbar binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // The app bar and root have no id entry, so they were found by tag; both tags are cleared
        // after mapping.
        this.appBar.setTag(null);
        this.layoutContent = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8 to force a full rebind.
            this.mDirtyFlags = 8;
        }
        // Also invalidates the toolbar, so both bindings stay pending until run.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfile((ProfileViewModel) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProfile(ProfileViewModel profile, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change, field 0, sets bit 1 and returns true to schedule a
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the toolbar sets bit 2 and asks for a rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroed under the lock so later changes set fresh bits; the snapshot is not used
            // afterwards.
            this.mDirtyFlags = 0;
        }
        this.toolbar.executePendingBindings();
    }

    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag layout/activity_feedback_0 is accepted; any other tag, including null,
        // throws with the tag in the message.
        if ("layout/activity_feedback_0".equals(view.getTag())) {
            return new ActivityFeedbackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
