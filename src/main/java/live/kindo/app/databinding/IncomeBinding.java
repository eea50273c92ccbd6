/*
 * Binds the income screen layout, mapping seventeen slots into typed fields for the balance, bonus
 * and disclaimer views, one included toolbar binding and a clickable exchange action. An
 * IncomePresenter set through setHandler is read when the exchange action is clicked, and the
 * click calls its loadBalance if one is set. invalidateAll raises the full-invalidation bit, and
 * executeBindings then attaches the click listener and runs the toolbar's pending bindings.
 * Toolbar changes reach onFieldChange and set their own bit.
 */
package live.kindo.app.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.income.IncomePresenter;

public class IncomeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Slot 1, the app bar, contains the toolbar include, whose binding is stored in slot 3.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final ImageView goldImage;
    public final RelativeLayout layoutBalance;
    public final RelativeLayout layoutBonusBeans;
    public final RelativeLayout layoutContent;
    public final View line1;
    public final ProgressBar progressBalance;
    public final ToolbarBinding toolbar;
    public final CustomTextView tvAccountBalance;
    public final CustomTextView tvBalanceAmount;
    public final CustomTextView tvDisclaimerOne;
    public final CustomTextView tvDisclaimerTwo;
    public final CustomTextView tvExchangeGold;
    public final CustomTextView tvExchangeReward;
    public final CustomTextView tvPrice;
    public final CustomTextView tvExchangeAction;
    private final CoordinatorLayout root;
    /**
     * The only callback listener here, created with id 1. Its clicks arrive in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    /**
     * The bits are 0x1 toolbar change, 0x2 handler set and 0x4 full invalidation. The value -1
     * stands until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    private IncomePresenter handler;

    static {
        // Seventeen slots: 0 to 2 hold the root, app bar and exchange action found by tag, 3 holds
        // the toolbar binding, and 4 to 16 hold the views mapped by id.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(1, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.tv_account_balance, 5);
        sViewsWithIds.put(R.id.layout_balance, 6);
        sViewsWithIds.put(R.id.img_gold_big, 7);
        sViewsWithIds.put(R.id.tv_balance_amount, 8);
        sViewsWithIds.put(R.id.progress_balance, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.line_1, 11);
        sViewsWithIds.put(R.id.layout_bonus_beans, 12);
        sViewsWithIds.put(R.id.tv_exchange_gold, 13);
        sViewsWithIds.put(R.id.tv_exchange_reward, 14);
        sViewsWithIds.put(R.id.tv_disclaimer_1, 15);
        sViewsWithIds.put(R.id.tv_disclaimer_2, 16);
    }

    public IncomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single localFieldId case, the toolbar, in onFieldChange(int, Object, int)
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        // goldImage is filled from the img_gold_big id, mapped to slot 7.
        this.goldImage = (ImageView) bindings[7];
        this.layoutBalance = (RelativeLayout) bindings[6];
        this.layoutBonusBeans = (RelativeLayout) bindings[12];
        this.layoutContent = (RelativeLayout) bindings[4];
        this.line1 = (View) bindings[11];
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.progressBalance = (ProgressBar) bindings[9];
        this.toolbar = (ToolbarBinding) bindings[3];
        this.tvAccountBalance = (CustomTextView) bindings[5];
        this.tvBalanceAmount = (CustomTextView) bindings[8];
        this.tvDisclaimerOne = (CustomTextView) bindings[15];
        this.tvDisclaimerTwo = (CustomTextView) bindings[16];
        this.tvExchangeGold = (CustomTextView) bindings[13];
        this.tvExchangeReward = (CustomTextView) bindings[14];
        this.tvPrice = (CustomTextView) bindings[10];
        this.tvExchangeAction = (CustomTextView) bindings[2];
        this.tvExchangeAction.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll(), whose 0x4 flag makes executeBindings() attach it
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Any other tag, or none, throws a RuntimeException showing the tag that was found.
     */
    public static IncomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_income_0".equals(view.getTag())) {
            return new IncomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Field id 0 from the toolbar sets bit 0x1 and returns true so a rebind is scheduled. Other
     * ids return false.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Only one listener feeds this method, so sourceId is not consulted. The handler is read at
     * click time, and a null handler turns the click into a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        IncomePresenter presenter = this.handler;
        boolean presenterJavaLangObjectNull = presenter != null;
        if (presenterJavaLangObjectNull) {
            presenter.loadBalance();
        }
    }

    /**
     * Raises bit 0x2, which executeBindings does not test, so the listener is left in place. A
     * click still reaches the new handler because the click path reads the field when the click
     * happens.
     */
    public void setHandler(IncomePresenter handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the toolbar, is recognised.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IncomePresenter handler = this.handler;
        // After setHandler alone the flags are 0x2, and 0x2 & 0x4 = 0, so the listener is not set
        // again. After invalidateAll they are 0x4 and the listener is attached.
        if ((dirtyFlags & 0x4L) != 0) {
            tvExchangeAction.setOnClickListener(clickListener);
        }
        toolbar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or its toolbar has bits pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assignment drops any pending 0x1 or 0x2. The 0x4 bit makes the next pass attach
            // the listener, and the toolbar invalidation makes the toolbar redraw as well.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
