/*
 * Captures the views of the gift container layout. The root comes from its binding tag in slot 0,
 * and seven views, including the coin balance text and the gift pager, come from the id map in
 * slots 1 to 7. There are no variables or observed fields, so callers work with the public view
 * fields directly and the binding pass only clears its pending bit.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.custom.ui.CustomViewPager;

public class GiftContainerLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Each entry gives an id-only view its slot in the eight-slot array built by mapBindings. The
     * constructor's casts rely on these slot numbers, so any reordering here must be matched
     * there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_button, 1);
        sViewsWithIds.put(R.id.img_coins, 2);
        sViewsWithIds.put(R.id.tv_coins_balance, 3);
        sViewsWithIds.put(R.id.send_gift, 4);
        sViewsWithIds.put(R.id.layout_gift, 5);
        sViewsWithIds.put(R.id.viewPagerGift, 6);
        sViewsWithIds.put(R.id.layout_status, 7);
    }

    public final RelativeLayout layoutRoot;
    public final ImageView coinsIcon;
    public final RelativeLayout layoutButton;
    public final RelativeLayout layoutGift;
    public final LinearLayout layoutStatus;
    public final CustomTextView sendGiftText;
    public final CustomTextView coinsBalanceText;
    public final CustomViewPager giftPager;
    /**
     * Starts at -1 so hasPendingBindings is true until the first pass. invalidateAll then sets bit
     * 2.
     */
    private long dirtyFlags = -1;

    public GiftContainerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutRoot = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag, so only its tag is cleared. The id-mapped views
        // keep theirs.
        this.layoutRoot.setTag(null);
        this.coinsIcon = (ImageView) bindings[2];
        this.layoutButton = (RelativeLayout) bindings[1];
        this.layoutGift = (RelativeLayout) bindings[5];
        this.layoutStatus = (LinearLayout) bindings[7];
        this.sendGiftText = (CustomTextView) bindings[4];
        this.coinsBalanceText = (CustomTextView) bindings[3];
        this.giftPager = (CustomViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static GiftContainerLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/gift_container_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GiftContainerLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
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
