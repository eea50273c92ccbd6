/*
 * Binds the edit-profile screen. It maps the view tree, loads the profile's image URL into both
 * the photo and the avatar, and sends clicks on four views to the presenter's image picker.
 * setProfile and setPresenter store their values and set dirty bits, onFieldChange adds bits when
 * the observed profile or the toolbar reports a change, and executeBindings takes a snapshot of
 * the bits to decide what to redo. Bit 1 is the profile object, 2 the toolbar, 4 the presenter, 8
 * profile field 29 and 16 a full invalidation. Clicks read presenter when they happen, so the
 * listeners are attached only on a full invalidation.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.BR;
import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.ProfileViewModel;
import live.kindo.app.sections.profile.edit.EditProfilePresenter;

public class ActivityEditProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * 17 slots in all; the static block puts the toolbar binding in slot 6, included inside slot
     * 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, every bit set, so the binding is pending until the constructor's invalidateAll
     * sets 16.
     */
    private long mDirtyFlags = -1;
    /**
     * The four click listeners are created once in the constructor and attached in executeBindings
     * only when bit 16 is set.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    public final AppBarLayout appBar;
    public final TextView btnUpload;
    public final ImageView imgAddPhoto;
    public final ImageView imgPickedPhoto;
    public final ImageView imgPhoto;
    public final RoundedImageView imgAvatar;
    public final RelativeLayout layoutChangePhoto;
    public final RelativeLayout layoutDivide;
    public final RelativeLayout layoutImage;
    public final View line1;
    public final View line2;
    private final RelativeLayout rootLayout;
    public final NestedScrollView nestedScrollView;
    public final ProgressBar progressBar;
    public final RecyclerView rvMenu;
    /**
     * Held for executeBindings, which reads its image URL; it may be null, and then the URL passed
     * on is null.
     */
    private ProfileViewModel profile;
    private EditProfilePresenter presenter;
    private final CustomTextView tvChangePhoto;
    public final ToolbarBinding toolbar;

    static {
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{6}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.layout_change_photo, 8);
        sViewsWithIds.put(R.id.layout_image, 9);
        sViewsWithIds.put(R.id.img_add_photo, 10);
        sViewsWithIds.put(R.id.btn_upload, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.layout_divide, 13);
        sViewsWithIds.put(R.id.line_1, 14);
        sViewsWithIds.put(R.id.line_2, 15);
        sViewsWithIds.put(R.id.rv_menu, 16);
    }

    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves observable slot 0 for the profile, registered by setProfile, and slot 1 for the
        // toolbar binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.btnUpload = (TextView) bindings[11];
        this.imgAddPhoto = (ImageView) bindings[10];
        this.imgPickedPhoto = (ImageView) bindings[3];
        // Slots 0 to 5 have no id entry, so these views were found by tag; each tag is cleared
        // once mapping is done.
        this.imgPickedPhoto.setTag(null);
        this.imgPhoto = (ImageView) bindings[2];
        this.imgPhoto.setTag(null);
        this.imgAvatar = (RoundedImageView) bindings[4];
        this.imgAvatar.setTag(null);
        this.layoutChangePhoto = (RelativeLayout) bindings[8];
        this.layoutDivide = (RelativeLayout) bindings[13];
        this.layoutImage = (RelativeLayout) bindings[9];
        this.line1 = (View) bindings[14];
        this.line2 = (View) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvChangePhoto = (CustomTextView) bindings[5];
        this.tvChangePhoto.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[7];
        this.progressBar = (ProgressBar) bindings[12];
        this.rvMenu = (RecyclerView) bindings[16];
        this.toolbar = (ToolbarBinding) bindings[6];
        setRootTag(root);
        // Each listener passes its source id to _internalCallbackOnClick. Because of the ids given
        // here, imgPickedPhoto reports 2, imgPhoto 1, imgAvatar 3 and tvChangePhoto 4.
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback2 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit; executeBindings treats it as needing both the listeners
            // and the image loads.
            this.mDirtyFlags = 16;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setProfile(ProfileViewModel profile) {
        // Registering at slot 0 replaces any earlier profile, so change notices come only from the
        // new object and are routed to onChangeProfile.
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            // Bit 1 makes the next pass read the URL again and reload both images.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public ProfileViewModel getProfile() {
        return this.profile;
    }

    public void setPresenter(EditProfilePresenter presenter) {
        // Clicks read this field when they happen, so a new presenter takes effect on the next
        // click without any view being rebound.
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the profile and presenter are set only through their typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registered profile and slot 1 the toolbar binding; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((ProfileViewModel) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeProfile(ProfileViewModel profile, int fieldId) {
        // Field 0 (the whole profile) sets bit 1, field 29 sets bit 8, and both count for the
        // image reload; any other field returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 29) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        // Only a whole-object change on the toolbar, field 0, sets bit 2 and requests a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under one lock, so bits set by a concurrent change wait for the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfileViewModel profileViewModel = this.profile;
        String profileImgUrl = null;
        EditProfilePresenter editProfilePresenter = this.presenter;
        // 25 is 16 + 8 + 1. After setProfile alone the bits are 1, and 1 & 25 is non-zero, so the
        // URL is read. After setPresenter alone the bits are 4, and 4 & 25 is 0, so nothing is
        // read.
        if ((dirtyFlags & 25) != 0 && profileViewModel != null) {
            profileImgUrl = profileViewModel.getImgUrl();
        }
        // Only a full invalidation attaches listeners. For bits 8, 8 & 16 is 0, so the images
        // reload but the listeners stay as they are.
        if ((dirtyFlags & 16) != 0) {
            this.imgPickedPhoto.setOnClickListener(this.mCallback1);
            this.imgPhoto.setOnClickListener(this.mCallback2);
            this.imgAvatar.setOnClickListener(this.mCallback3);
            this.tvChangePhoto.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 25) != 0) {
            // The same URL goes to both views; with a null profile it is null.
            ImageLoader.loadImage(this.imgPhoto, profileImgUrl);
            ImageLoader.loadImage(this.imgAvatar, profileImgUrl);
        }
        // Runs last, after this layout's own views are updated.
        this.toolbar.executePendingBindings();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The flag ends true exactly when presenter is non-null, so a click that arrives before
        // setPresenter does nothing.
        boolean presenterJavaLangObjectNull = true;
        EditProfilePresenter presenter;
        // Source ids 1 to 4 all open the image picker. Given the ids set in the constructor, that
        // covers the photo, the picked photo, the avatar and the change-photo text. Unknown ids
        // are ignored.
        switch (sourceId) {
            case 1:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.openImagePicker();
                    return;
                }
                return;
            case 2:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.openImagePicker();
                    return;
                }
                return;
            case 3:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.openImagePicker();
                    return;
                }
                return;
            case 4:
                presenter = this.presenter;
                if (presenter == null) {
                    presenterJavaLangObjectNull = false;
                }
                if (presenterJavaLangObjectNull) {
                    presenter.openImagePicker();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static ActivityEditProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Wraps only a view tagged layout/activity_edit_profile_0; any other tag, or none, throws
        // with that tag in the message.
        if ("layout/activity_edit_profile_0".equals(view.getTag())) {
            return new ActivityEditProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
