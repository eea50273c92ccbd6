/*
 * Binds an artist profile panel: the avatar image, name and bio text come from an
 * ArtistItemViewModel, and a follow button and followers list are exposed for callers to set up.
 * setItem observes the model as local field 0. Each property notification sets one dirty bit, and
 * executeBindings calls only the getters whose bits are set and writes only those views. A full
 * rebind, queued by the constructor's invalidateAll, refreshes all three bound views.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.home.ArtistItemViewModel;

public class WatchProfileLayoutBinding extends ViewDataBinding {
    private final LinearLayout root;
    public final RoundedImageView avatar;
    private ArtistItemViewModel item;
    public final Button followButton;
    public final RecyclerView followersList;
    /**
     * Bits: 1 for the item replaced or wholly changed, 2 for field 28 (avatar), 4 for field 37
     * (display name), 8 for field 35 (thumbnail), 16 for a full rebind.
     */
    private long dirtyFlags = -1;
    public final CustomTextView nameText;
    public final CustomTextView bioText;

    /**
     * Slots 1 to 3 are found by binding tags; the follow button and the followers list are found
     * by id at slots 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.profile_follow_button, 4);
        VIEWS_WITH_IDS.put(R.id.list_followers, 5);
    }

    public WatchProfileLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the item.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        // Id-mapped views keep their tags and receive no bound values here.
        this.followersList = (RecyclerView) bindings[5];
        this.avatar = (RoundedImageView) bindings[1];
        this.avatar.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.followButton = (Button) bindings[4];
        this.nameText = (CustomTextView) bindings[3];
        this.nameText.setTag(null);
        this.bioText = (CustomTextView) bindings[2];
        this.bioText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask below, so the next pass loads all three values.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Field ids not listed here return false, so they trigger no rebind.
     */
    private boolean onChangeItem(ArtistItemViewModel item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 37:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            case 35:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            case 28:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ArtistItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These start as null, so a missing item clears the text views and passes null to the
        // image loader.
        java.lang.String itemDisplayName = null;
        java.lang.String itemThumbnail = null;
        java.lang.String itemAvatar = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArtistItemViewModel item = this.item;
        // 0x1f matches any bit. Each getter is then called only when its own mask matches and an
        // item is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is bits 1, 2 and 16, so the avatar reloads on a new item, a field-28 change or
            // a full rebind.
            if ((dirtyFlags & 0x13L) != 0 && item != null) {
                itemAvatar = item.getAvatar();
            }
            // Example: a field-35 notification sets bit 8. Then 8 & 0x19 is 8, so the thumbnail is
            // read, while 8 & 0x13 and 8 & 0x15 are both 0, so the avatar and name are left
            // untouched.
            if ((dirtyFlags & 0x19L) != 0 && item != null) {
                itemThumbnail = item.getThumbnail();
            }
            if ((dirtyFlags & 0x15L) != 0 && item != null) {
                itemDisplayName = item.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ImageLoader.loadImage(this.avatar, itemAvatar);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The value from the thumbnail getter goes into the bio text view.
            TextViewBindingAdapter.setText(this.bioText, itemThumbnail);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemDisplayName);
        }
    }

    public void setItem(ArtistItemViewModel item) {
        // Moves observation of local field 0 to the new item so its notifications reach
        // onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 1 alone matches all three masks, so every bound view refreshes.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public ArtistItemViewModel getItem() {
        return item;
    }

    public static WatchProfileLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is missing or names another layout.
        if (!"layout/watch_profile_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WatchProfileLayoutBinding(bindingComponent, view);
    }
}
