/*
 * Binds a coins screen layout whose only bound behavior, besides the included toolbar, is a click
 * handler on btnAction that forwards to a MyCoinsPresenter. The constructor collects views from
 * the inflated tree, creates one click listener and schedules a full binding pass. executeBindings
 * attaches that listener only on a full invalidation. Clicks come back through
 * _internalCallbackOnClick, which reads the presenter field at click time, so setPresenter takes
 * effect without reattaching the listener.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import live.kindo.app.BR;
import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.ProfileViewModel;
import live.kindo.app.sections.profile.coins.MyCoinsPresenter;

public class ActivityMyCoinsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits guarded by synchronized(this): 0x1 view model, 0x2 toolbar, 0x4 presenter,
     * 0x8 full invalidation.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;
    public final AppBarLayout appBarLayout;
    public final RelativeLayout containerBank;
    public final ImageView imgCoins;
    public final RelativeLayout layoutAccountBalance;
    public final RelativeLayout layoutBalance;
    public final RelativeLayout layoutContent;
    public final RelativeLayout layoutDevide;
    public final View line1;
    public final NestedScrollView nestedScrollView;
    public final ProgressBar progressBar;
    public final RecyclerView rvBank;
    public final ToolbarBinding toolbar;
    public final CustomTextView tvAccountBalance;
    public final CustomTextView tvBalanceAmount;
    public final CustomTextView tvBankDisclaimer;
    public final CustomTextView btnAction;

    public ActivityMyCoinsBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for a view model and 1 for the included toolbar, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Fills 17 slots: the root at 0, the app bar and button by tag, the toolbar include at 3,
        // and the views in sViewsWithIds at 4 to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.containerBank = (RelativeLayout) bindings[14];
        this.imgCoins = (ImageView) bindings[9];
        this.layoutAccountBalance = (RelativeLayout) bindings[6];
        this.layoutBalance = (RelativeLayout) bindings[8];
        this.layoutContent = (RelativeLayout) bindings[5];
        this.layoutDevide = (RelativeLayout) bindings[13];
        this.line1 = (View) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[4];
        this.progressBar = (ProgressBar) bindings[11];
        this.rvBank = (RecyclerView) bindings[16];
        this.toolbar = (ToolbarBinding) bindings[3];
        this.tvAccountBalance = (CustomTextView) bindings[7];
        this.tvBalanceAmount = (CustomTextView) bindings[10];
        this.tvBankDisclaimer = (CustomTextView) bindings[15];
        this.btnAction = (CustomTextView) bindings[2];
        this.btnAction.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this listener in the callback. It is created before
        // invalidateAll, so the pass that invalidateAll schedules finds it assigned.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ActivityMyCoinsBinding bind(View view, DataBindingComponent bindingComponent) {
        // An exact tag match is required; a null or foreign tag throws.
        if (!"layout/activity_my_coins_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCoinsBinding(bindingComponent, view);
    }

    /**
     * Only a whole-object change (id 0) is tracked, as bit 0x1; returning true asks for a rebind.
     */
    private boolean onChangeViewModel(ProfileViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public void setPresenter(MyCoinsPresenter presenter) {
        // Stored for the click callback to read. Bit 0x4 is not in the mask executeBindings tests,
        // so the pass this triggers leaves the listener as it is.
        this.coinsPresenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyCoinsPresenter presenter = this.coinsPresenter;

        // Only the full-invalidation bit attaches the listener. A new presenter needs no
        // reattachment because the callback looks the presenter up on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnAction.setOnClickListener(clickListener);
        }
        // The included toolbar is flushed on every pass, whatever bits were set.
        this.toolbar.executePendingBindings();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
        // Read at click time: with a null presenter the click does nothing, otherwise it asks the
        // presenter to load the balance. sourceId is not checked because this binding has a single
        // listener.
        MyCoinsPresenter coinsPresenter = this.coinsPresenter;
        boolean coinsPresenterJavaLangObjectNull = false;

        coinsPresenterJavaLangObjectNull = (coinsPresenter) != (null);
        if (coinsPresenterJavaLangObjectNull) {
            coinsPresenter.loadBalance();
        }
    }

    private MyCoinsPresenter coinsPresenter;

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any local bit is set or the included toolbar still has work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask with 0x8 so the next pass reattaches the click listener.
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    static {
        // The view at index 1 holds one include of the toolbar layout, bound into slot 3; the
        // remaining ids map to slots 4 to 16.
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(R.id.layout_account_balance, 6);
        sViewsWithIds.put(R.id.tv_account_balance, 7);
        sViewsWithIds.put(R.id.layout_balance, 8);
        sViewsWithIds.put(R.id.img_coins, 9);
        sViewsWithIds.put(R.id.tv_balance_amount, 10);
        sViewsWithIds.put(R.id.progress_balance, 11);
        sViewsWithIds.put(R.id.line_1, 12);
        sViewsWithIds.put(R.id.layout_devide, 13);
        sViewsWithIds.put(R.id.container_bank, 14);
        sViewsWithIds.put(R.id.tv_bank_disclaimer, 15);
        sViewsWithIds.put(R.id.rv_bank, 16);
    }
}
