/*
 * Fills the live-end summary screen: eight text views show strings from a LiveEndViewModel, and
 * one button sends its click to a LiveEndPresenter. The model is observed in slot 0, and each of
 * its property changes sets one dirty bit. executeBindings then reads and sets only the texts
 * whose bits are set. Bit 1024 forces every text and also attaches the button's click listener.
 * There are no included layouts, and the three views located by id carry no data.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomButton;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.live.end.LiveEndPresenter;
import live.kindo.app.sections.live.end.LiveEndViewModel;

public class ActivityLiveEndBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives a null include table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * The header, table container and fansOut views are located by resource id at slots 10 to 12.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CustomTextView rankBeansText;
    public final CustomButton endButton;
    public final CustomTextView rankNewFansText;
    public final CustomTextView fansOut;
    public final CustomTextView heartsText;
    public final CustomTextView durationText;
    public final CardView tableContainer;
    public final CustomTextView endHeader;
    private final CoordinatorLayout rootLayout;
    public final CustomTextView beansText;
    public final CustomTextView newFansText;
    public final CustomTextView viewersText;
    public final CustomTextView rankViewersText;
    private final View.OnClickListener endClickListener;
    private LiveEndViewModel endViewModel;
    private LiveEndPresenter endListener;
    // Bit set of pending changes; 1024 requests a full rebind.
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_end_title, 10);
        sViewsWithIds.put(R.id.live_end_table_container, 11);
        sViewsWithIds.put(R.id.fans_out, 12);
    }

    public ActivityLiveEndBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves a single observed-object slot, which holds the view model.
        super(bindingComponent, root, 1);
        dirtyFlags = -1L;
        // Builds a 13-entry array: slots 0 to 9 come from view tags and slots 10 to 12 from the id
        // table.
        Object[] bindRoot = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        rankBeansText = (CustomTextView) bindRoot[6];
        // Only the data-bound views and the root have their binding tags cleared; the views
        // located by id keep theirs.
        rankBeansText.setTag(null);
        endButton = (CustomButton) bindRoot[9];
        endButton.setTag(null);
        rankNewFansText = (CustomTextView) bindRoot[8];
        rankNewFansText.setTag(null);
        fansOut = (CustomTextView) bindRoot[12];
        heartsText = (CustomTextView) bindRoot[5];
        heartsText.setTag(null);
        durationText = (CustomTextView) bindRoot[1];
        durationText.setTag(null);
        tableContainer = (CardView) bindRoot[11];
        endHeader = (CustomTextView) bindRoot[10];
        rootLayout = (CoordinatorLayout) bindRoot[0];
        rootLayout.setTag(null);
        beansText = (CustomTextView) bindRoot[4];
        beansText.setTag(null);
        newFansText = (CustomTextView) bindRoot[3];
        newFansText.setTag(null);
        viewersText = (CustomTextView) bindRoot[2];
        viewersText.setTag(null);
        rankViewersText = (CustomTextView) bindRoot[7];
        rankViewersText.setTag(null);
        setRootTag(root);
        // This is the only click listener, with id 1; the callback ignores the id anyway.
        endClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Returns a binding only when the view carries this layout's tag; any other tag, null
     * included, throws with the tag in the message.
     */
    public static ActivityLiveEndBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tagString = view.getTag();
        if ("layout/activity_live_end_0".equals(tagString)) {
            return new ActivityLiveEndBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tagString);
    }

    /**
     * Property id to bit: 0 (the whole object) sets 1, 2 sets 128 (rank beans), 13 sets 4
     * (duration), 15 sets 512 (rank new fans), 24 sets 64 (hearts), 38 sets 32 (beans), 39 sets 16
     * (new fans), 59 sets 8 (viewers) and 65 sets 256 (rank viewers). Any other id returns false.
     */
    private boolean onEndViewModelChanged(LiveEndViewModel endViewModel, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 2:
                synchronized (this) {
                    dirtyFlags |= 128;
                }
                return true;
            case 13:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            case 15:
                synchronized (this) {
                    dirtyFlags |= 512;
                }
                return true;
            case 24:
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                return true;
            case 38:
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                return true;
            case 39:
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            case 59:
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            case 65:
                synchronized (this) {
                    dirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers the model in observed slot 0 and sets bit 1, which every text mask includes, so
     * all eight texts are reread on the next pass.
     */
    public void setEndViewModel(LiveEndViewModel endViewModel) {
        updateRegistration(0, endViewModel);
        this.endViewModel = endViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * The presenter is kept only for the click callback, which reads it on every click.
     */
    public void setEndListener(LiveEndPresenter endListener) {
        this.endListener = endListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Any click, whatever its id, calls onCloseClick when a presenter is set; without a
        // presenter the click does nothing.
        LiveEndPresenter listener = endListener;
        if (listener != null) {
            listener.onCloseClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps changes made during the pass for
            // the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All texts default to null, so with no model every text view is emptied.
        LiveEndViewModel endViewModel = this.endViewModel;
        String endViewModelRankNewFansText = null;
        String endViewModelNewFansText = null;
        String endViewModelViewersText = null;
        String endViewModelRankViewersText = null;
        String endViewModelDurationText = null;
        LiveEndPresenter endListener = this.endListener;
        String endViewModelHeartsText = null;
        String endViewModelBeansText = null;
        String endViewModelRankBeansText = null;

        // 2045 covers every bit except 2, so a presenter change alone reads nothing. Each inner
        // mask is 1024+1 plus one property bit. For example, 1029 is 1024+4+1, so a duration
        // change (id 13 to bit 4) reads only getDurationText and sets only durationText.
        if ((2045 & dirtyFlags) != 0) {
            if ((1537 & dirtyFlags) != 0) {
                if (!(endViewModel == null)) {
                    endViewModelRankNewFansText = endViewModel.getRankNewFansText();
                }
            }
            if ((1041 & dirtyFlags) != 0) {
                if (!(endViewModel == null)) {
                    endViewModelNewFansText = endViewModel.getNewFansText();
                }
            }
            if ((1033 & dirtyFlags) != 0) {
                if (!(endViewModel == null)) {
                    endViewModelViewersText = endViewModel.getViewersText();
                }
            }
            if ((1281 & dirtyFlags) != 0) {
                if (!(endViewModel == null)) {
                    endViewModelRankViewersText = endViewModel.getRankViewersText();
                }
            }
            if ((1029 & dirtyFlags) != 0) {
                if (!(endViewModel == null)) {
                    endViewModelDurationText = endViewModel.getDurationText();
                }
            }
            if ((1089 & dirtyFlags) != 0) {
                if (!(endViewModel == null)) {
                    endViewModelHeartsText = endViewModel.getHeartsText();
                }
            }
            if ((1057 & dirtyFlags) != 0) {
                if (!(endViewModel == null)) {
                    endViewModelBeansText = endViewModel.getBeansText();
                }
            }
            if ((1153 & dirtyFlags) != 0) {
                if (!(endViewModel == null)) {
                    endViewModelRankBeansText = endViewModel.getRankBeansText();
                }
            }
        }
        // Each view shows the value it is named after.
        if ((dirtyFlags & 1153) != 0) {
            TextViewBindingAdapter.setText(this.rankBeansText, endViewModelRankBeansText);
        }
        // Only a full rebind attaches the button listener, once after construction.
        if ((1024 & dirtyFlags) != 0) {
            this.endButton.setOnClickListener(this.endClickListener);
        }
        if ((1537 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rankNewFansText, endViewModelRankNewFansText);
        }
        if ((1089 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.heartsText, endViewModelHeartsText);
        }
        if ((1029 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.durationText, endViewModelDurationText);
        }
        if ((1057 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.beansText, endViewModelBeansText);
        }
        if ((1041 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.newFansText, endViewModelNewFansText);
        }
        if ((1033 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.viewersText, endViewModelViewersText);
        }
        if ((1281 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rankViewersText, endViewModelRankViewersText);
        }
    }

    /**
     * Overwrites the flags with 1024, which is part of every mask, so the next pass sets all texts
     * and the listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEndViewModelChanged((LiveEndViewModel) object, fieldId);
            default:
                return false;
        }
    }
}
