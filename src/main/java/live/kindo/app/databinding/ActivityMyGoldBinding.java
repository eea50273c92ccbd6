/*
 * Binds a gold screen layout, rooted in a scroll view, whose bound behavior is a click handler on
 * btnAction plus the included toolbar. A full invalidation sets bit 0x8, and the next
 * executeBindings attaches the one click listener. Each click reads the current MyGoldPresenter
 * and asks it to load the balance. Changes to an observed view model, the toolbar or the presenter
 * only set bits in dirtyFlags.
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
import live.kindo.app.sections.profile.gold.MyGoldPresenter;

public class ActivityMyGoldBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits guarded by synchronized(this): 0x1 view model, 0x2 toolbar, 0x4 presenter,
     * 0x8 full invalidation.
     */
    private long dirtyFlags = -1;
    private final NestedScrollView rootLayout;
    private final android.view.View.OnClickListener clickListener;
    public final AppBarLayout appBarLayout;
    public final ImageView imgGoldBig;
    public final RelativeLayout layoutAccountBalance;
    public final RelativeLayout layoutBalance;
    public final RelativeLayout layoutContent;
    public final View line1;
    public final ProgressBar progressBar;
    public final RecyclerView rvGoldList;
    public final ToolbarBinding toolbar;
    public final CustomTextView tvAccountBalance;
    public final CustomTextView tvBalanceAmount;
    public final CustomTextView btnAction;

    public ActivityMyGoldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Fills 13 slots: the root at 0, the app bar and button by tag, the toolbar include at 3,
        // and the views in sViewsWithIds at 4 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.imgGoldBig = (ImageView) bindings[8];
        this.layoutAccountBalance = (RelativeLayout) bindings[5];
        this.layoutBalance = (RelativeLayout) bindings[7];
        this.layoutContent = (RelativeLayout) bindings[4];
        this.line1 = (View) bindings[11];
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[10];
        this.rvGoldList = (RecyclerView) bindings[12];
        this.toolbar = (ToolbarBinding) bindings[3];
        this.tvAccountBalance = (CustomTextView) bindings[6];
        this.tvBalanceAmount = (CustomTextView) bindings[9];
        this.btnAction = (CustomTextView) bindings[2];
        this.btnAction.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the scheduled first pass has a listener to attach;
        // source id 1 tags its clicks.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ActivityMyGoldBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact layout tag, including null, throws.
        if (!"layout/activity_my_gold_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyGoldBinding(bindingComponent, view);
    }

    /**
     * Tracks only a whole-object change (id 0), as bit 0x1.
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

    public void setPresenter(MyGoldPresenter presenter) {
        // Stored for the click callback. Bit 0x4 is outside the mask executeBindings tests, so the
        // listener is left as it is.
        this.goldPresenter = presenter;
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
        // The mask is taken and cleared atomically, so bits set during the pass survive for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyGoldPresenter presenter = this.goldPresenter;

        // The listener is attached only on a full invalidation; since the callback reads
        // goldPresenter per click, later presenter swaps still reach it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnAction.setOnClickListener(clickListener);
        }
        this.toolbar.executePendingBindings();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
        // With a null presenter the click is ignored; sourceId is unused because there is one
        // listener.
        MyGoldPresenter goldPresenter = this.goldPresenter;
        boolean goldPresenterJavaLangObjectNull = false;

        goldPresenterJavaLangObjectNull = (goldPresenter) != (null);
        if (goldPresenterJavaLangObjectNull) {
            goldPresenter.loadBalance();
        }
    }

    private MyGoldPresenter goldPresenter;

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any local bit is set or the included toolbar has work.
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
            // Overwrites the mask so the next pass reattaches the listener and refreshes the
            // toolbar.
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    static {
        // One include of the toolbar layout inside the view at index 1, bound into slot 3; the
        // remaining ids take slots 4 to 12.
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.layout_account_balance, 5);
        sViewsWithIds.put(R.id.tv_account_balance, 6);
        sViewsWithIds.put(R.id.layout_balance, 7);
        sViewsWithIds.put(R.id.img_gold_big, 8);
        sViewsWithIds.put(R.id.tv_balance_amount, 9);
        sViewsWithIds.put(R.id.progress_balance, 10);
        sViewsWithIds.put(R.id.line_1, 11);
        sViewsWithIds.put(R.id.rv_gold_list, 12);
    }
}
