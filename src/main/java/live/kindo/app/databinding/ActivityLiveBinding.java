/*
 * Binds the live-broadcast screen's views to a LiveChatViewModel and sends its clicks to a
 * LiveChatPresenter. A model property change or a setter call sets bits in dirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits, reads only the model values whose
 * bits are set, and pushes them to the views. Text typed into the two inputs flows back into the
 * model through the inverse watchers. The three included layout bindings are invalidated, rebound
 * and checked for pending work together with this one.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanteza.gocoder.sdk.api.devices.WZCameraView;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomBlurImageView;
import live.kindo.app.custom.ui.CustomButton;
import live.kindo.app.custom.ui.CustomEditText;
import live.kindo.app.sections.live.LiveChatPresenter;
import live.kindo.app.sections.live.LiveChatViewModel;

public class ActivityLiveBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Places the comment layout inside view slot 3, the top bar inside slot 0 and the gift product
     * layout inside slot 2, storing their bindings at slots 10, 11 and 9 of the 15-entry array
     * that mapBindings fills.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    /**
     * Views without a binding tag are located by resource id and stored at slots 12 to 14; these
     * are the fields whose tags the constructor leaves alone.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CustomButton actionButton;
    public final CustomBlurImageView backgroundImage;
    public final WZCameraView cameraPreview;
    public final ImageView closeImage;
    public final LinearLayout leftLayout;
    private LiveChatViewModel liveViewModel;
    public final LinearLayout topLayout;
    public final LinearLayout profileLayout;
    public final RelativeLayout containerLayout;
    /**
     * executeBindings, invalidateAll and hasPendingBindings forward to these included bindings.
     */
    public final GiftProductLayoutBinding giftProductBinding;
    public final LiveCommentBinding liveCommentBinding;
    public final RoundedImageView profileImage;
    public final CustomEditText commentInput;
    public final CustomEditText nameInput;
    public final LiveTopbarBinding liveTopbarBinding;
    private final CoordinatorLayout rootLayout;
    private final View.OnClickListener sendClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * _internalCallbackOnClick reads this at click time, so replacing it affects the next click
     * without waiting for a rebind.
     */
    private LiveChatPresenter liveListener;
    // Writes the edited comment text back into the view model.
    private InverseBindingListener commentInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String commentInputString = TextViewBindingAdapter.getTextString(commentInput);
            LiveChatViewModel viewModel = liveViewModel;
            // Text typed before a model is set is not stored anywhere; setting a model later sets
            // bit 1, and the next pass overwrites both inputs with the model's values.
            boolean viewModelBoolean = viewModel != null;
            if (viewModelBoolean) {
                viewModel.setSubtitle(commentInputString);
            }
        }
    };
    // Writes the edited name text back into the view model.
    private InverseBindingListener nameInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameInputString = TextViewBindingAdapter.getTextString(nameInput);
            LiveChatViewModel viewModel = liveViewModel;
            boolean viewModelBoolean = viewModel != null;
            if (viewModelBoolean) {
                viewModel.setTitle(nameInputString);
            }
        }
    };
    // Bit set of pending changes; 1024 requests a full rebind.
    private long dirtyFlags;

    static {
        sIncludes.setIncludes(3, new String[]{"live_comment_layout"}, new int[]{10}, new int[]{R.layout.live_comment_layout});
        sIncludes.setIncludes(0, new String[]{"live_topbar_layout"}, new int[]{11}, new int[]{R.layout.live_topbar_layout});
        sIncludes.setIncludes(2, new String[]{"gift_product_layout"}, new int[]{9}, new int[]{R.layout.gift_product_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_preview, 12);
        sViewsWithIds.put(R.id.container_layout, 13);
        sViewsWithIds.put(R.id.live_setting_profile, 14);
    }

    public ActivityLiveBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves observed-object slots 0 to 3, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4);
        dirtyFlags = -1L;
        // Slot indices come from the layout's view tags plus the include and id tables; the casts
        // below rely on them.
        Object[] bindRoot = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        actionButton = (CustomButton) bindRoot[8];
        // Each tagged view has its binding tag cleared once found; views located by id and the
        // include bindings are left untouched.
        actionButton.setTag(null);
        backgroundImage = (CustomBlurImageView) bindRoot[1];
        backgroundImage.setTag(null);
        cameraPreview = (WZCameraView) bindRoot[12];
        closeImage = (ImageView) bindRoot[5];
        closeImage.setTag(null);
        leftLayout = (LinearLayout) bindRoot[3];
        leftLayout.setTag(null);
        topLayout = (LinearLayout) bindRoot[2];
        topLayout.setTag(null);
        profileLayout = (LinearLayout) bindRoot[4];
        profileLayout.setTag(null);
        containerLayout = (RelativeLayout) bindRoot[13];
        giftProductBinding = (GiftProductLayoutBinding) bindRoot[9];
        liveCommentBinding = (LiveCommentBinding) bindRoot[10];
        profileImage = (RoundedImageView) bindRoot[14];
        commentInput = (CustomEditText) bindRoot[7];
        commentInput.setTag(null);
        nameInput = (CustomEditText) bindRoot[6];
        nameInput.setTag(null);
        liveTopbarBinding = (LiveTopbarBinding) bindRoot[11];
        rootLayout = (CoordinatorLayout) bindRoot[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the cases _internalCallbackOnClick switches on; these listeners are
        // attached only during a full rebind.
        sendClickListener = new OnClickListener(this, 2);
        closeClickListener = new OnClickListener(this, 1);
        // This call must come after the include bindings are assigned, because invalidateAll also
        // invalidates them.
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag is this layout's tag string; any other tag, including null,
     * throws a RuntimeException that names the tag.
     */
    public static ActivityLiveBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tagString = view.getTag();
        if ("layout/activity_live_0".equals(tagString)) {
            return new ActivityLiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tagString);
    }

    /**
     * Maps a property id of the observed model to a dirty bit: 0 (the whole object) sets 1, 5 sets
     * 512 (button enabled), 7 sets 32 (background visibility), 11 sets 64 (profile visibility), 33
     * sets 256 (comment text) and 34 sets 128 (name text). It returns true for these ids and false
     * for any other id.
     */
    private boolean onLiveViewModelChanged(LiveChatViewModel liveViewModel, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 5:
                synchronized (this) {
                    dirtyFlags |= 512;
                }
                return true;
            case 7:
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                return true;
            case 11:
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                return true;
            case 33:
                synchronized (this) {
                    dirtyFlags |= 256;
                }
                return true;
            case 34:
                synchronized (this) {
                    dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A whole-object change (id 0) from the top bar binding sets bit 2. The gift product and
     * comment handlers below do the same with bits 4 and 8. Every other id returns false.
     */
    private boolean onLiveTopbarChanged(LiveTopbarBinding liveTopbarBinding, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onGiftProductChanged(GiftProductLayoutBinding giftProductBinding, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onLiveCommentChanged(LiveCommentBinding liveCommentBinding, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Registers the model in observed slot 0 so that its property changes reach
     * onLiveViewModelChanged. Bit 1 is part of every model mask in executeBindings, so every
     * model-driven view refreshes on the next pass.
     */
    public void setLiveViewModel(LiveChatViewModel liveViewModel) {
        updateRegistration(0, liveViewModel);
        this.liveViewModel = liveViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public LiveChatViewModel getLiveViewModel() {
        return liveViewModel;
    }

    /**
     * The presenter is kept only for the click callbacks.
     */
    public void setLiveListener(LiveChatPresenter liveListener) {
        this.liveListener = liveListener;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * Dispatches on the id given to each OnClickListener: 1 (close image) ends the stream, and 2
     * (action button) starts a channel with the model's title, subtitle and location. A missing
     * presenter, or for id 2 a missing model, makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        switch (id) {
            case 1:
                LiveChatPresenter endListener = liveListener;
                if (endListener != null) {
                    endListener.endStream();
                    return;
                }
                return;
            case 2:
                LiveChatViewModel viewModel = liveViewModel;
                LiveChatPresenter startListener = liveListener;
                if (startListener == null) {
                    return;
                }
                if (viewModel != null) {
                    startListener.startChannel(viewModel.getTitle(), viewModel.getSubtitle(), viewModel.getLocation());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals default to 0, null and false. With no model, the background and profile
        // layout get visibility 0 (View.VISIBLE), both inputs are emptied and the action button is
        // disabled.
        LiveChatViewModel liveViewModel = this.liveViewModel;
        int liveViewModelCount = 0;
        String liveViewModelSubtitle = null;
        int liveViewModelVisibility = 0;
        String liveViewModelTitle = null;
        LiveChatPresenter liveListener = this.liveListener;
        boolean liveViewModelReady = false;

        // 2017 is 1024+512+256+128+64+32+1, every bit that needs a model read, so bits 2, 4, 8 or
        // 16 on their own skip this block. Each inner mask is 1024+1 plus one property bit. For
        // example, 1153 is 1024+128+1, so a title change (id 34 to bit 128) reads only getTitle
        // and updates only nameInput.
        if ((2017 & dirtyFlags) != 0) {
            if ((1089 & dirtyFlags) != 0) {
                if (!(liveViewModel == null)) {
                    liveViewModelCount = liveViewModel.getProfileVisibility();
                }
            }
            if ((1281 & dirtyFlags) != 0) {
                if (!(liveViewModel == null)) {
                    liveViewModelSubtitle = liveViewModel.getSubtitle();
                }
            }
            if ((1057 & dirtyFlags) != 0) {
                if (!(liveViewModel == null)) {
                    liveViewModelVisibility = liveViewModel.getVisibility();
                }
            }
            if ((1153 & dirtyFlags) != 0) {
                if (!(liveViewModel == null)) {
                    liveViewModelTitle = liveViewModel.getTitle();
                }
            }
            if ((1537 & dirtyFlags) != 0) {
                if (!(liveViewModel == null)) {
                    liveViewModelReady = liveViewModel.isReady();
                }
            }
        }
        if ((1537 & dirtyFlags) != 0) {
            this.actionButton.setEnabled(liveViewModelReady);
        }
        // Only a full rebind (bit 1024, set by invalidateAll) attaches the click listeners and
        // text watchers, so they are installed on the first pass after construction.
        if ((1024 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(this.sendClickListener);
            this.closeImage.setOnClickListener(this.closeClickListener);
            // The watcher is passed as the last argument and the other three listeners are null,
            // so only completed edits are reported back to the model.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, this.commentInputWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameInputWatcher);
        }
        if ((1057 & dirtyFlags) != 0) {
            this.backgroundImage.setVisibility(liveViewModelVisibility);
        }
        if ((1089 & dirtyFlags) != 0) {
            this.profileLayout.setVisibility(liveViewModelCount);
        }
        if ((1281 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, liveViewModelSubtitle);
        }
        if ((dirtyFlags & 1153) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, liveViewModelTitle);
        }
        // The included layouts are rebound on every pass, after this layout's own views.
        this.giftProductBinding.executePendingBindings();
        this.liveCommentBinding.executePendingBindings();
        this.liveTopbarBinding.executePendingBindings();
    }

    /**
     * Overwrites the flags with 1024 instead of OR-ing into them; 1024 is part of every mask, so
     * the next pass updates every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024;
        }
        this.giftProductBinding.invalidateAll();
        this.liveCommentBinding.invalidateAll();
        this.liveTopbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding or any of the three included bindings still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.giftProductBinding.hasPendingBindings() || this.liveCommentBinding.hasPendingBindings() || this.liveTopbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is accepted by id; callers must use setLiveViewModel and setLiveListener.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveViewModelChanged((LiveChatViewModel) object, fieldId);
            case 1:
                return onLiveTopbarChanged((LiveTopbarBinding) object, fieldId);
            case 2:
                return onGiftProductChanged((GiftProductLayoutBinding) object, fieldId);
            case 3:
                return onLiveCommentChanged((LiveCommentBinding) object, fieldId);
            default:
                return false;
        }
    }
}
