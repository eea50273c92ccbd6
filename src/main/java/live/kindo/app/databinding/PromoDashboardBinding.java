package live.kindo.app.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import live.kindo.app.R;

/**
 * Holds the views of the promo dashboard layout. No variables are bound, so the flag word only
 * ever carries the single bit that invalidateAll() sets.
 */
public class PromoDashboardBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    public final ImageView imgDefaultPromo;

    public final LinearLayout layoutContainerPromo;

    public final ProgressBar loadingPromo;

    public final ViewPager pagerPromo;

    public final RelativeLayout rootLayout;

    private long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();

        // Each number is the bindings slot the constructor reads. Slot 0 is the root, so slots run
        // 0..4 and mapBindings(...) is asked for 5.
        VIEW_IDS.put(R.id.pager_promo, 1);

        VIEW_IDS.put(R.id.layout_container_promo, 2);

        VIEW_IDS.put(R.id.img_default_promo, 3);

        VIEW_IDS.put(R.id.loading_promo, 4);

    }

    public PromoDashboardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit; invalidateAll() below narrows the word to 1 before the constructor returns.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS);
        this.imgDefaultPromo = (ImageView) bindings[3];
        this.layoutContainerPromo = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingPromo = (ProgressBar) bindings[4];
        this.pagerPromo = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static PromoDashboardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string is accepted. Any other tag, null included,
        // throws with the tag in the message.
        if ("layout/layout_promo_dashboard_0".equals(view.getTag())) {
            return new PromoDashboardBinding(bindingComponent, view);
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
        // Clearing the word under the lock makes hasPendingBindings() report false until invalidateAll() runs again.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
