/*
 * Binds the live-stream top bar to an ArtistHeaderViewModel. setWatch registers the model as local
 * field 0, stores it, sets bit 1 and requests a rebind. Property changes come through
 * onFieldChange(int,Object,int) into onChangeWatch, which turns each known field id into one dirty
 * bit. executeBindings() snapshots and clears the bits and calls only the getters whose masks
 * match. It then writes text, visibility or the avatar image to the matching views.
 * invalidateAll() sets 0x100, a bit that every mask contains, so the next pass refreshes all seven
 * outputs.
 */
package live.kindo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.watch.ArtistHeaderViewModel;

/**
 * Fills the top bar from one ArtistHeaderViewModel. Each model property owns its own dirty bit, so
 * executeBindings() only writes the views whose source changed.
 */
public class LiveTopbarBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts; slots come from binding tags and VIEW_IDS only.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS;

    public final ImageView addButton;

    public final RoundedImageView avatar;

    public final LinearLayout containerNameProfile;

    public final RelativeLayout containerProfile;

    public final ImageView exitStreaming;

    public final CustomTextView goldText;

    public final ImageView iconGold;

    public final CustomTextView nameText;

    public final CustomTextView subtitleText;

    public final CustomTextView titleText;

    private final LinearLayout viewsContainer;

    private ArtistHeaderViewModel watch;

    private long dirtyFlags;

    static {
        // Only the five views that take no model value are found by id, at slots 6..10; slots 0..5
        // hold the root and the five views that executeBindings() writes.
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(R.id.container_profile, 6);

        VIEW_IDS.put(R.id.container_name_profile, 7);

        VIEW_IDS.put(R.id.add_button, 8);

        VIEW_IDS.put(R.id.icon_gold, 9);

        VIEW_IDS.put(R.id.exit_streaming, 10);

    }

    public LiveTopbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single local field, 0, that onFieldChange(int,Object,int) handles.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS);
        this.addButton = (ImageView) bindings[8];
        this.avatar = (RoundedImageView) bindings[1];
        // Views written by executeBindings() have their tags cleared after mapping, while the
        // id-mapped views keep theirs.
        this.avatar.setTag(null);
        this.containerNameProfile = (LinearLayout) bindings[7];
        this.containerProfile = (RelativeLayout) bindings[6];
        this.exitStreaming = (ImageView) bindings[10];
        this.goldText = (CustomTextView) bindings[3];
        this.goldText.setTag(null);
        this.iconGold = (ImageView) bindings[9];
        this.nameText = (CustomTextView) bindings[5];
        this.nameText.setTag(null);
        this.subtitleText = (CustomTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText = (CustomTextView) bindings[4];
        this.titleText.setTag(null);
        // The root at slot 0 is the view whose visibility follows the model in executeBindings().
        this.viewsContainer = (LinearLayout) bindings[0];
        this.viewsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LiveTopbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/live_topbar_layout_0".equals(view.getTag())) {
            return new LiveTopbarBinding(bindingComponent, view);
        }
        throw new RuntimeException(
            new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    // Marks the dirty bit that belongs to the changed property of the watch model.
    private boolean onChangeWatch(ArtistHeaderViewModel watch, int fieldId) {
        // Field ids map to bits 0→1, 8→0x40, 9→0x80, 22→0x20, 37→8, 46→4, 66→0x10 and 67→2; any
        // other id returns false. Each property bit appears in exactly one update mask, e.g. 66
        // sets 0x10, and only mask 273 contains it, so only goldText is rewritten.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 8:
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            case 9:
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            case 22:
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            case 37:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            case 46:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            case 66:
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            case 67:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    public void setWatch(ArtistHeaderViewModel watch) {
        // Local field 0 is the slot that onFieldChange(int,Object,int) routes to onChangeWatch. Bit 1 is part
        // of every update mask in executeBindings(), so a new model, or null, refreshes all seven views.
        this.updateRegistration(0, watch);
        this.watch = watch;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeWatch((ArtistHeaderViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives during
            // the view writes sets a bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once; if it is null, every getter is skipped, the strings stay null
        // and both visibilities stay 0.
        ArtistHeaderViewModel watch = this.watch;
        String bio = null;
        int likeVisibility = 0;
        String viewsText = null;
        int followVisibility = 0;
        String viewCount = null;
        String avatarUrl = null;
        String name = null;

        // 511 is 0x1FF, the union of all nine bits, so the whole getter block is skipped when
        // nothing is dirty.
        if ((dirtyFlags & 511) != 0) {
            // Each mask is 0x100 | 1 | one property bit: 321 = 256 + 64 + 1, so setWatch,
            // invalidateAll() or field id 8 re-reads getBio().
            if ((dirtyFlags & 321) != 0 && watch != null) {
                bio = watch.getBio();
            }
            if ((dirtyFlags & 259) != 0 && watch != null) {
                likeVisibility = watch.getLikeVisibility();
            }
            if ((dirtyFlags & 273) != 0 && watch != null) {
                viewsText = watch.getViewsText();
            }
            if ((dirtyFlags & 385) != 0 && watch != null) {
                followVisibility = watch.getFollowVisibility();
            }
            if ((dirtyFlags & 289) != 0 && watch != null) {
                viewCount = watch.getViewCount();
            }
            if ((dirtyFlags & 261) != 0 && watch != null) {
                avatarUrl = watch.getAvatar();
            }
            if ((dirtyFlags & 265) != 0 && watch != null) {
                name = watch.getName();
            }
        }
        // Write masks repeat the read masks, so a view is written only in a pass where its value
        // was read; with a null model the text becomes null.
        if ((dirtyFlags & 321) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bio);
        }
        // 385 = 256 + 128 + 1, so field id 9 drives nameText's visibility, while its text follows
        // mask 321.
        if ((dirtyFlags & 385) != 0) {
            this.nameText.setVisibility(followVisibility);
        }
        if ((dirtyFlags & 289) != 0) {
            // 289 = 256 + 32 + 1: field id 22 refreshes titleText from getViewCount().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewCount);
        }
        if ((dirtyFlags & 265) != 0) {
            // 265 = 256 + 8 + 1: field id 37 refreshes subtitleText from getName().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, name);
        }
        if ((dirtyFlags & 261) != 0) {
            // 261 = 256 + 4 + 1: field id 46 reloads the avatar; the default_avatar_kindo drawable
            // is passed along with the URL, which is null when the model is null.
            ImageLoader.loadRoundedImage(this.avatar, avatarUrl,
                android.databinding.DynamicUtil.getDrawableFromResource(this.avatar, R.drawable.default_avatar_kindo));
        }
        if ((dirtyFlags & 273) != 0) {
            // 273 = 256 + 16 + 1: field id 66 refreshes goldText from getViewsText().
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goldText, viewsText);
        }
        if ((dirtyFlags & 259) != 0) {
            // 259 = 256 + 2 + 1: field id 67 sets the root's visibility from getLikeVisibility().
            this.viewsContainer.setVisibility(likeVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings exist, so only this binding's own bits decide the answer.
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which is in every mask, so the next executeBindings() re-reads all
            // seven getters when the model is non-null.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Returns the last model passed to setWatch, or null if setWatch has not been called.
     */
    public ArtistHeaderViewModel getWatch() {
        return watch;
    }
}
