/*
 * Binds a profile screen layout to a ProfileViewModel. The constructor pulls each view out of the
 * inflated tree. Later changes to the view model or the included toolbar only set bits in a shared
 * dirtyFlags mask; executeBindings reads and clears that mask and refreshes only the views whose
 * bits are set. Observed changes arrive through onFieldChange, which routes them to
 * onChangeViewModel or onChangeToolbar. Text views get the bio, follower and friend counts, user
 * id and location, and four rounded images load the view model's image URL.
 */
package live.kindo.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.ProfileViewModel;
import live.kindo.app.sections.profile.more.ProfilePresenter;

public class ActivityMoreProfileBinding extends ViewDataBinding {
    /**
     * Describes the one included layout; 29 is the total number of view slots in the bindings
     * array, indexes 0 through 28.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending work, guarded by synchronized(this): 0x1 whole view model, 0x2 toolbar,
     * 0x8 image URL, 0x10 followers, 0x20 friends, 0x40 location, 0x80 user id, 0x100 bio, 0x200
     * full invalidation. It starts as all ones, but the constructor's invalidateAll overwrites it
     * with 0x200.
     */
    private long dirtyFlags = -1;
    private final DrawerLayout drawerLayout;
    private final CustomTextView tvBioValue;
    private final RoundedImageView roundedImageOne;
    private final RoundedImageView roundedImageTwo;
    private final RoundedImageView roundedImageThree;
    private final RoundedImageView roundedImageFour;
    private final CustomTextView tvFollowers;
    private final CustomTextView tvFriends;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final ImageView imgPin;
    public final LinearLayout layoutFollower;
    public final LinearLayout layoutFriend;
    public final RelativeLayout layoutHead;
    public final RelativeLayout layoutImage;
    public final RelativeLayout layoutItemBio;
    public final RelativeLayout layoutItemDiamond;
    public final RelativeLayout layoutItemKindoId;
    public final RelativeLayout layoutLocation;
    public final RelativeLayout layoutRelation;
    public final LinearLayout layoutTopFans;
    public final ToolbarProfileBinding toolbarProfile;
    public final CustomTextView tvBio;
    public final CustomTextView tvGold;
    public final CustomTextView tvGoldAmount;
    public final CustomTextView tvKindoId;
    public final CustomTextView tvUserId;
    public final CustomTextView tvLevelLabel;
    public final CustomTextView tvLocation;

    public ActivityMoreProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: 0 for the view model and 1 for the toolbar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the root once and fills an array where each view sits at a fixed index: the tagged
        // views at 0 to 10, the include at 11, and the views listed in sViewsWithIds by resource
        // id at 12 to 28.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[12];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[1];
        // Views found through their binding tags have the tag cleared after lookup; views found by
        // resource id, such as appBarLayout and layoutHead, keep theirs.
        this.collapsingToolbarLayout.setTag(null);
        this.imgPin = (ImageView) bindings[21];
        this.layoutFollower = (LinearLayout) bindings[17];
        this.layoutFriend = (LinearLayout) bindings[18];
        this.layoutHead = (RelativeLayout) bindings[13];
        this.layoutImage = (RelativeLayout) bindings[14];
        this.layoutItemBio = (RelativeLayout) bindings[27];
        this.layoutItemDiamond = (RelativeLayout) bindings[22];
        this.layoutItemKindoId = (RelativeLayout) bindings[25];
        this.layoutLocation = (RelativeLayout) bindings[19];
        this.layoutRelation = (RelativeLayout) bindings[16];
        this.layoutTopFans = (LinearLayout) bindings[15];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.tvBioValue = (CustomTextView) bindings[10];
        this.tvBioValue.setTag(null);
        this.roundedImageOne = (RoundedImageView) bindings[2];
        this.roundedImageOne.setTag(null);
        this.roundedImageTwo = (RoundedImageView) bindings[3];
        this.roundedImageTwo.setTag(null);
        this.roundedImageThree = (RoundedImageView) bindings[4];
        this.roundedImageThree.setTag(null);
        this.roundedImageFour = (RoundedImageView) bindings[5];
        this.roundedImageFour.setTag(null);
        this.tvFollowers = (CustomTextView) bindings[6];
        this.tvFollowers.setTag(null);
        this.tvFriends = (CustomTextView) bindings[7];
        this.tvFriends.setTag(null);
        this.toolbarProfile = (ToolbarProfileBinding) bindings[11];
        this.tvBio = (CustomTextView) bindings[28];
        this.tvGold = (CustomTextView) bindings[23];
        this.tvGoldAmount = (CustomTextView) bindings[24];
        this.tvKindoId = (CustomTextView) bindings[26];
        this.tvUserId = (CustomTextView) bindings[9];
        this.tvUserId.setTag(null);
        this.tvLevelLabel = (CustomTextView) bindings[20];
        this.tvLocation = (CustomTextView) bindings[8];
        this.tvLocation.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules a
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMoreProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not match this layout's tag exactly, including a null tag,
        // so a binding is never built over another layout's views.
        if (!"layout/activity_more_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoreProfileBinding(bindingComponent, view);
    }

    /**
     * Handles changes on the view model slot. Each known property id ORs in its own bit and
     * returns true, which asks for a rebind; unknown ids return false and are dropped. Id 0 marks
     * the whole object as changed and sets 0x1, which every field mask in executeBindings
     * includes, so all fields are reread.
     */
    private boolean onChangeViewModel(ProfileViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // bio
            case 3:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            // followers
            case 17:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            // friends
            case 19:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            // image url
            case 29:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            // location name
            case 36:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            // user id
            case 60:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Only a whole-object change (id 0) on the included toolbar is tracked, as bit 0x2; other ids
     * are ignored.
     */
    private boolean onChangeToolbar(ToolbarProfileBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public void setViewModel(ProfileViewModel viewModel) {
        // Registering at slot 0 routes later property changes of this view model to onFieldChange
        // with localFieldId 0, and moves the listener off any previous view model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting 0x1 makes the next pass reread every field of the new model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void setHandler(ProfilePresenter handler) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the view model and 1 the
        // included toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarProfileBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. Any change that lands while views are
        // being updated then sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelImgUrl = null;
        int viewModelFriends = 0;
        ProfileViewModel viewModel = this.viewModel;
        String viewModelUserId = null;
        String viewModelBio = null;
        String viewModelFriendsToString = null;
        String viewModelLocationName = null;
        String viewModelFollowersToString = null;
        int viewModelFollowers = 0;

        // 0x3f9 is the union of every field bit plus 0x1 and 0x200. With only 0x2 (toolbar) set,
        // no view model getter runs.
        if ((dirtyFlags & 0x3f9L) != 0) {
            // Each field mask is that field's bit plus 0x1 and 0x200. Example: a followers change
            // sets 0x10. Since 0x10 & 0x211 is nonzero, followers are reread; since 0x10 & 0x209
            // is zero, the images are not reloaded.
            if ((dirtyFlags & 0x209L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.getImgUrl();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (viewModel != null) {
                    // read viewModel.followers
                    viewModelFollowers = viewModel.getFollowers();
                }
                // This conversion runs even when viewModel is null, so the count stays 0 and the
                // view shows "0" rather than nothing; the string fields stay null in that case.
                viewModelFollowersToString = Integer.toString(viewModelFollowers);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bio
                    viewModelBio = viewModel.getBio();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (viewModel != null) {
                    // read viewModel.locationName
                    viewModelLocationName = viewModel.getLocationName();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userId
                    viewModelUserId = viewModel.getUserId();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                    // read viewModel.friends
                    viewModelFriends = viewModel.getFriends();
                }
                viewModelFriendsToString = Integer.toString(viewModelFriends);
            }
        }
        // View writes reuse the masks of the reads above, so a view is touched only when its value
        // was refreshed in this pass.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.tvBioValue, viewModelBio);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // All four rounded images receive the same URL.
            ImageLoader.loadImage(this.roundedImageOne, viewModelImgUrl);
            ImageLoader.loadImage(this.roundedImageTwo, viewModelImgUrl);
            ImageLoader.loadImage(this.roundedImageThree, viewModelImgUrl);
            ImageLoader.loadImage(this.roundedImageFour, viewModelImgUrl);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.tvFollowers, viewModelFollowersToString);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.tvFriends, viewModelFriendsToString);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserId, viewModelUserId);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.tvLocation, viewModelLocationName);
        }
        // Flushes the included toolbar's own pending bindings in the same pass.
        this.toolbarProfile.executePendingBindings();
    }

    public ProfileViewModel getViewModel() {
        return viewModel;
    }
    private ProfileViewModel viewModel;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the mask rather than ORing into it; the full-refresh bit 0x200 is
            // contained in every field mask.
            dirtyFlags = 0x200L;
        }
        toolbarProfile.invalidateAll();
        requestRebind();
    }

    static {
        // The view at index 1 holds one include of the toolbar_profile layout, whose binding goes
        // into slot 11.
        sIncludes.setIncludes(1, new String[]{"toolbar_profile"}, new int[]{11}, new int[]{R.layout.toolbar_profile});
        // Maps resource ids of the views with no bound expressions to their slots in the bindings
        // array, 12 to 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 12);
        sViewsWithIds.put(R.id.layout_head, 13);
        sViewsWithIds.put(R.id.layout_image, 14);
        sViewsWithIds.put(R.id.layout_top_fans, 15);
        sViewsWithIds.put(R.id.layout_relation, 16);
        sViewsWithIds.put(R.id.layout_follower, 17);
        sViewsWithIds.put(R.id.layout_friend, 18);
        sViewsWithIds.put(R.id.layout_location, 19);
        sViewsWithIds.put(R.id.tv_user_level, 20);
        sViewsWithIds.put(R.id.img_pin, 21);
        sViewsWithIds.put(R.id.layout_item_diamond, 22);
        sViewsWithIds.put(R.id.tv_gold, 23);
        sViewsWithIds.put(R.id.tv_gold_amount, 24);
        sViewsWithIds.put(R.id.layout_item_kindo_id, 25);
        sViewsWithIds.put(R.id.tv_kindo_id, 26);
        sViewsWithIds.put(R.id.layout_item_bio, 27);
        sViewsWithIds.put(R.id.tv_bio, 28);
    }
}
