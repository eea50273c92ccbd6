/*
 * Binds the watch screen. It exposes the video, loading, gift and menu views and the bindings of
 * four included layouts, and it accepts a WatchPresenter and a WatchStateViewModel as variables.
 * Invalidation, the pending check and execution fan out to the four child bindings in one fixed
 * order. executeBindings writes no view itself; its only work is clearing dirtyFlags and executing
 * the children. The constructor must assign all four child fields before invalidateAll, which
 * calls into each of them.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import live.kindo.app.BR;
import live.kindo.app.R;
import live.kindo.app.sections.watch.WatchStateViewModel;
import live.kindo.app.sections.watch.WatchPresenter;

/**
 * Binding for activity_watch. The four includes are direct children of the root (slot 0), matched
 * in this XML order: live_comment_layout (slot 4), live_topbar_layout (5), gift_container_layout
 * (6), gift_product_layout (7). The other views are found by id: video_view (1), loading_view (2),
 * gift_container (3), menu_panel (8). No view is written by the binding.
 */
public class ActivityWatchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final VideoView videoView;
    public final View loadingView;
    public final ViewGroup giftContainer;
    public final LiveCommentBinding chatPanel;
    public final LiveTopbarBinding artistHeader;
    public final GiftContainerLayoutBinding giftPanel;
    public final GiftProductLayoutBinding giftHeader;
    public final View menuPanel;
    /**
     * Stored by setPresenter and setStateViewModel but not read by executeBindings here; neither
     * setter touches dirtyFlags.
     */
    private WatchPresenter presenter;
    private WatchStateViewModel stateViewModel;
    private long dirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"live_comment_layout", "live_topbar_layout", "gift_container_layout", "gift_product_layout"},
                new int[]{4, 5, 6, 7},
                new int[]{R.layout.live_comment_layout, R.layout.live_topbar_layout, R.layout.gift_container_layout, R.layout.gift_product_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.gift_container, 3);
        sViewsWithIds.put(R.id.menu_panel, 8);
    }

    public ActivityWatchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, numbered 0 to 8: the root, four views found by id and four includes. Only
        // the root's tag (slot 0) is cleared afterwards.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.videoView = (VideoView) bindings[1];
        this.loadingView = (View) bindings[2];
        this.giftContainer = (ViewGroup) bindings[3];
        this.chatPanel = (LiveCommentBinding) bindings[4];
        this.artistHeader = (LiveTopbarBinding) bindings[5];
        this.giftPanel = (GiftContainerLayoutBinding) bindings[6];
        this.giftHeader = (GiftProductLayoutBinding) bindings[7];
        this.menuPanel = (View) bindings[8];
        setRootTag(root);
        // All eight child fields are assigned by this point, so the fan-out in invalidateAll finds
        // no null child.
        invalidateAll();
    }

    public static ActivityWatchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_watch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWatchBinding(bindingComponent, view);
    }

    public void setPresenter(WatchPresenter presenter) {
        this.presenter = presenter;
        // Passes BR.presenter, which is 48, the id that convertBrIdToString names "presenter".
        notifyPropertyChanged(BR.presenter);
    }

    public void setStateViewModel(WatchStateViewModel stateViewModel) {
        this.stateViewModel = stateViewModel;
        notifyPropertyChanged(BR.stateViewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids it handles. A value of the wrong type throws
        // ClassCastException at the cast, while a null value is simply stored. Example:
        // setVariable(BR.stateViewModel, model) reaches setStateViewModel, but
        // setVariable(BR._all, x) returns false and stores nothing.
        switch (variableId) {
            case BR.presenter:
                setPresenter((WatchPresenter) variable);
                return true;
            case BR.stateViewModel:
                setStateViewModel((WatchStateViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The || stops at the first child that has pending work, so the children after it are not
        // asked.
        return chatPanel.hasPendingBindings() || artistHeader.hasPendingBindings()
                || giftPanel.hasPendingBindings() || giftHeader.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        chatPanel.invalidateAll();
        artistHeader.invalidateAll();
        giftPanel.invalidateAll();
        giftHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the children execute, so an invalidateAll that runs during their
            // execution leaves the flag at 1 again.
            dirtyFlags = 0;
        }
        chatPanel.executePendingBindings();
        artistHeader.executePendingBindings();
        giftPanel.executePendingBindings();
        giftHeader.executePendingBindings();
    }
}
