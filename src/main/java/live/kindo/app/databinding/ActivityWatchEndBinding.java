/*
 * Binds the watch-end screen's views to a WatchEndViewModel item and routes three clicks to a
 * WatchEndPresenter. The constructor captures ten views, wraps each clickable view in a numbered
 * callback and calls invalidateAll. Setters and observed item changes set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose mask matches. Click callbacks read the current item and listener at click time, so either
 * can be set or replaced after the click listeners are attached.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomButton;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.watch.end.WatchEndPresenter;
import live.kindo.app.sections.watch.end.WatchEndViewModel;

public class ActivityWatchEndBinding extends ViewDataBinding
        implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Gives the two layout containers that carry only an id, and no binding tag, slots 8 and 9 of
     * the bindings array built in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_top, 8);
        sViewsWithIds.put(R.id.layout_bottom, 9);
    }

    /**
     * Pending-work bits: 0x01 item replaced, 0x02 listener set, 0x04 to 0x40 single item
     * properties, and 0x80 full refresh from invalidateAll. It starts at -1 so hasPendingBindings
     * is true before the first pass. The methods below read and write it only while holding this
     * object's lock.
     */
    private long dirtyFlags = -1;
    public final CustomButton closeButton;
    public final CustomButton followButton;
    public final RelativeLayout layoutBottom;
    public final RelativeLayout layoutTop;
    public final CustomTextView titleText;
    public final CustomTextView timerText;
    public final CustomTextView fullNameText;
    public final RoundedImageView avatarImage;
    public final CustomTextView viewersText;
    private final CoordinatorLayout rootLayout;
    private final View.OnClickListener closeListener;
    private final View.OnClickListener followListener;
    private final View.OnClickListener avatarListener;
    private WatchEndViewModel item;
    private WatchEndPresenter listener;

    public ActivityWatchEndBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument 1 reserves one observable slot, which setItem fills with the item as
        // local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each tagged view's tag is cleared once it has been captured in slots 0 to 7. The two
        // id-only containers in slots 8 and 9 keep their tags.
        this.closeButton = (CustomButton) bindings[6];
        this.closeButton.setTag(null);
        this.followButton = (CustomButton) bindings[5];
        this.followButton.setTag(null);
        this.layoutBottom = (RelativeLayout) bindings[9];
        this.layoutTop = (RelativeLayout) bindings[8];
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.timerText = (CustomTextView) bindings[4];
        this.timerText.setTag(null);
        this.fullNameText = (CustomTextView) bindings[1];
        this.fullNameText.setTag(null);
        this.avatarImage = (RoundedImageView) bindings[7];
        this.avatarImage.setTag(null);
        this.viewersText = (CustomTextView) bindings[3];
        this.viewersText.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The ids 1 (follow), 2 (close) and 3 (avatar) are the sourceId values that
        // _internalCallbackOnClick switches on, so they must stay in step with its cases.
        this.closeListener = new OnClickListener(this, 2);
        this.followListener = new OnClickListener(this, 1);
        this.avatarListener = new OnClickListener(this, 3);
        // Sets bit 0x80, so the first executeBindings pass attaches the click listeners and fills
        // every item-driven view.
        invalidateAll();
    }

    public static ActivityWatchEndBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so the casts in the constructor
        // only run on the expected view tree.
        if (!"layout/activity_watch_end_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWatchEndBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing: 0x80 is part of every view mask, so any earlier bits
            // are already covered.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 64 sets the item and id 48 sets the listener. Any other id returns false and changes
        // nothing.
        switch (variableId) {
            case 64:
                setItem((WatchEndViewModel) variable);
                return true;
            case 48:
                setListener((WatchEndPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 exists, and setItem registers it, so every observed change here
            // comes from the current item.
            case 0:
                return onChangeItem((WatchEndViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each item property change sets its own bit: field 8 sets 0x08 (title), 37 sets 0x04
     * (full name), 66 sets 0x10 (viewers), 13 sets 0x20 (timer) and 46 sets 0x40 (avatar). Field id
     * 0 sets 0x01, which every item mask includes, so it refreshes all item views.
     */
    private boolean onChangeItem(WatchEndViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits for a later pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemViewersText = null;
        java.lang.String itemTimerText = null;
        // The item is read once, so every getter below works on the same object.
        WatchEndViewModel item = this.item;
        java.lang.String itemAvatarUrl = null;
        java.lang.String itemFullName = null;
        WatchEndPresenter listener = this.listener;

        // 0xfd is every bit except the listener bit 0x02, so a pass with only 0x02 set reads no
        // item values.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Each mask is one property bit plus 0x01 and 0x80. For example, a change to field 13
            // leaves dirtyFlags at 0x20, which matches only 0xa1, so only getTimerText is read and
            // only timerText is set. A null item leaves every value null, and the matching views
            // are still set with null.
            if ((dirtyFlags & 0x89L) != 0) {
                if (item != null) {
                    itemTitle = item.getChannelTitle();
                }
            }

            if ((dirtyFlags & 0x91L) != 0) {
                if (item != null) {
                    itemViewersText = item.getViewersText();
                }
            }

            if ((dirtyFlags & 0xa1L) != 0) {
                if (item != null) {
                    itemTimerText = item.getTimerText();
                }
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                if (item != null) {
                    itemAvatarUrl = item.getAvatarUrl();
                }
            }

            if ((dirtyFlags & 0x85L) != 0) {
                if (item != null) {
                    itemFullName = item.getFullName();
                }
            }
        }

        // Only a full refresh attaches the click listeners. They look up the presenter when
        // clicked, so a later setListener does not need to reattach them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.closeButton.setOnClickListener(this.closeListener);
            this.followButton.setOnClickListener(this.followListener);
            this.avatarImage.setOnClickListener(this.avatarListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.timerText, itemTimerText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.fullNameText, itemFullName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The default_avatar_kindo drawable is passed to the loader along with the URL. The
            // URL is null when the item is null.
            ImageLoader.loadRoundedImage(this.avatarImage, itemAvatarUrl, DynamicUtil.getDrawableFromResource(this.avatarImage, R.drawable.default_avatar_kindo));
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.viewersText, itemViewersText);
        }
    }

    public WatchEndViewModel getItem() {
        return item;
    }

    public void setItem(WatchEndViewModel item) {
        // Moves the observation to the new item as local field 0, so change events from an item
        // set earlier no longer reach onChangeItem.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x01 is in every item mask, so replacing the item refreshes all five item-driven
            // views on the next pass.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void setListener(WatchEndPresenter listener) {
        // No mask in executeBindings matches bit 0x02, so this changes no view. The new presenter
        // is used from the next click on.
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                WatchEndPresenter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                // A close click does nothing while no presenter is set.
                if (listenerJavaLangObjectNull) {
                    listener.requestClose();
                }
                break;
            }
            case 1: {

                WatchEndViewModel item = this.item;
                WatchEndPresenter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                // listener != null && item != null
                boolean listenerJavaLangObjectNullItemJavaLangObjectNull = (listenerJavaLangObjectNull) && (item != null);
                // Follow needs both a presenter and an item, because the user id comes from the
                // item. Without either, the click is ignored.
                if (listenerJavaLangObjectNullItemJavaLangObjectNull) {
                    listener.followChannel(item.getUserId());
                }
                break;
            }
            case 3: {

                WatchEndViewModel item = this.item;
                WatchEndPresenter listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);
                // listener != null && item != null
                boolean listenerJavaLangObjectNullItemJavaLangObjectNull = (listenerJavaLangObjectNull) && (item != null);
                // An avatar click opens the profile for the same user id, under the same two
                // conditions as follow.
                if (listenerJavaLangObjectNullItemJavaLangObjectNull) {
                    listener.openProfile(item.getUserId());
                }
                break;
            }
        }
    }
}
