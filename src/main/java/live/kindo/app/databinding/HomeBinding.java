/*
 * Binds the home screen layout by mapping the inflated tree into fifteen slots. The slots hold
 * three included bindings (toolbar, promo dashboard, bottom bar), four tab text views, and the
 * list, scroll and refresh containers. A HomePresenter set through setHandler is the one piece of
 * shared state: executeBindings passes it to the bottom bar, and the four tab listeners read it at
 * click time through _internalCallbackOnClick. Changes reported by the includes through
 * onFieldChange, and calls to setHandler or invalidateAll, each raise a bit in dirtyFlags and lead
 * to a rebind. executeBindings then takes and clears the bits, applies what they call for, and
 * runs each include's pending bindings.
 */
package live.kindo.app.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.home.HomePresenter;
import live.kindo.app.sections.home.HomeViewModel;

/**
 * Binding for the home layout. It also receives the clicks of the four tab listeners through
 * _internalCallbackOnClick(int, View)
 */
public class HomeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Slot 2 (header container) includes the promo dashboard, bound into slot 9. Slot 1 (app bar)
     * includes the toolbar, bound into slot 8. Slot 7 (bottom container) includes the bottom bar,
     * bound into slot 10.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBar;
    public final BottomBarBinding bottomBar;
    public final CustomTextView textTabOne;
    public final CustomTextView textTabTwo;
    public final CustomTextView textTabThree;
    public final CustomTextView textTabFour;
    public final LinearLayout categoryContainer;
    public final PromoDashboardBinding promoDashboard;
    public final RecyclerView artistList;
    public final NestedScrollView nestedContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarBinding toolbar;
    private final CoordinatorLayout coordinatorRoot;
    private final LinearLayout headerContainer;
    private final RelativeLayout bottomContainer;
    private final View.OnClickListener listenerFour;
    private final View.OnClickListener listenerOne;
    private final View.OnClickListener listenerThree;
    private final View.OnClickListener listenerTwo;
    /**
     * The bits are 0x1 toolbar, 0x2 bottom bar, 0x4 promo dashboard, 0x10 handler and 0x20 full
     * invalidation. The value -1 stands until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    /**
     * Read by executeBindings, which copies it to the bottom bar, and by the tab callbacks at
     * click time. It may be null.
     */
    private HomePresenter handler;

    static {
        // Fifteen slots: slots 0 to 7 hold the root, containers and tab views found by tag. The
        // includes fill slots 8 to 10, and the views mapped by id fill 11 to 14.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(2, new String[]{"layout_promo_dashboard"}, new int[]{9}, new int[]{R.layout.layout_promo_dashboard});
        includedLayouts.setIncludes(1, new String[]{"toolbar"}, new int[]{8}, new int[]{R.layout.toolbar});
        includedLayouts.setIncludes(7, new String[]{"bottom_bar"}, new int[]{10}, new int[]{R.layout.bottom_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 11);
        sViewsWithIds.put(R.id.nested_container, 12);
        sViewsWithIds.put(R.id.container_category, 13);
        sViewsWithIds.put(R.id.list_artist, 14);
    }

    public HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 equals the three localFieldId cases in onFieldChange(int, Object, int): toolbar, bottom bar and
        // promo dashboard
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.bottomBar = (BottomBarBinding) bindings[10];
        // The tab views sit in slots 5, 4, 6 and 3 for tabs one to four, so field order does not
        // follow slot order.
        this.textTabOne = (CustomTextView) bindings[5];
        this.textTabOne.setTag(null);
        this.textTabTwo = (CustomTextView) bindings[4];
        this.textTabTwo.setTag(null);
        this.textTabThree = (CustomTextView) bindings[6];
        this.textTabThree.setTag(null);
        this.textTabFour = (CustomTextView) bindings[3];
        this.textTabFour.setTag(null);
        this.categoryContainer = (LinearLayout) bindings[13];
        this.promoDashboard = (PromoDashboardBinding) bindings[9];
        this.artistList = (RecyclerView) bindings[14];
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.headerContainer = (LinearLayout) bindings[2];
        this.headerContainer.setTag(null);
        this.bottomContainer = (RelativeLayout) bindings[7];
        this.bottomContainer.setTag(null);
        this.nestedContainer = (NestedScrollView) bindings[12];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[11];
        this.toolbar = (ToolbarBinding) bindings[8];
        setRootTag(root);
        // Created after setRootTag(root) but before invalidateAll(), whose 0x20 flag makes executeBindings() attach them.
        // Ids 1 to 4 pick the case in _internalCallbackOnClick(int, View)
        this.listenerFour = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.listenerOne = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.listenerThree = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.listenerTwo = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * A view whose tag differs, or is null, gets a RuntimeException naming the tag that was found.
     */
    public static HomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new HomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Field id 0 from the bottom bar sets bit 0x2 and returns true so the base class schedules a
     * rebind. Other ids are ignored.
     */
    private boolean onChangeBottomBar(BottomBarBinding bottomBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same pattern for the promo dashboard, using bit 0x4.
     */
    private boolean onChangePromoDashboard(PromoDashboardBinding promoDashboard, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same pattern for the toolbar, using bit 0x1.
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

    // Dispatches tab clicks by the callback id each listener was created with
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null handler makes the click a no-op. The wiring in executeBindings() gives textTabFour id 1
        // (openPopular), textTabTwo id 2 (openMusic), textTabOne id 3 (openModel) and textTabThree
        // id 4 (openNew)
        switch (sourceId) {
            case 1: {
                HomePresenter presenter = this.handler;
                boolean presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.openPopular();
                }
                break;
            }
            case 2: {
                HomePresenter presenter = this.handler;
                boolean presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.openMusic();
                }
                break;
            }
            case 3: {
                HomePresenter presenter = this.handler;
                boolean presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.openModel();
                }
                break;
            }
            case 4: {
                HomePresenter presenter = this.handler;
                boolean presenterJavaLangObjectNull = presenter != null;
                if (presenterJavaLangObjectNull) {
                    presenter.openNew();
                }
                break;
            }
        }
    }

    /**
     * Only bit 0x10 is raised, so the next executeBindings() passes the handler to the bottom bar but leaves the
     * tab listeners alone. Those listeners read this.handler at click time anyway
     */
    public void setHandler(HomePresenter handler) {
        // The field is stored before the bit is raised and the rebind requested, so the pass that
        // follows reads the new value.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setHomeListener(HomeViewModel homeListener) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the handler reaches this binding only through setHandler.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each include reports on its own localFieldId, and each id maps to its own dirty bit: 0
        // is the toolbar (0x1), 1 the bottom bar (0x2) and 2 the promo dashboard (0x4).
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeBottomBar((BottomBarBinding) object, fieldId);
            case 2:
                return onChangePromoDashboard((PromoDashboardBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means anything raised while this pass
            // runs is handled in the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomePresenter handler = this.handler;
        // After setHandler alone the flags are 0x10, and 0x10 & 0x30 = 0x10, so the bottom bar
        // gets the handler. After invalidateAll they are 0x20, which also passes. A toolbar change
        // alone (0x1) gives 0 and skips this step.
        if ((dirtyFlags & 0x30L) != 0) {
            bottomBar.setListener(handler);
        }
        // With flags of 0x10, 0x10 & 0x20 = 0, so the tabs keep the listeners they already have.
        // These listener objects are final, so attaching them on each full invalidation is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            textTabOne.setOnClickListener(listenerThree);
            textTabTwo.setOnClickListener(listenerTwo);
            textTabThree.setOnClickListener(listenerFour);
            textTabFour.setOnClickListener(listenerOne);
        }
        // The included bindings' executePendingBindings() is called only after this binding's own views are set
        toolbar.executePendingBindings();
        promoDashboard.executePendingBindings();
        bottomBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then the toolbar, promo dashboard and bottom bar,
        // returning true at the first one with work pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (promoDashboard.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits 0x1 to 0x10 are dropped. Nothing
            // is lost, because 0x20 already satisfies both masks tested in executeBindings()
            dirtyFlags = 0x20L;
        }
        // Each include is invalidated too, and a single rebind request then covers this binding
        // and all three includes.
        toolbar.invalidateAll();
        promoDashboard.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }
}
