/*
 * Binds the profile screen's views to a ProfileViewModel and to an included toolbar_profile
 * layout, and keeps a dirty bit per property so each pass redraws only what changed. The
 * constructor resolves every view once through mapBindings, then calls invalidateAll so the first
 * pass is a full refresh. setViewModel registers the model as observable slot 0. Later property
 * notifications reach onFieldChange, which sets one bit per property. executeBindings snapshots
 * those bits, reads only the matching getters, writes the values into the image and text views,
 * and then flushes the toolbar binding. Every method that reads or writes mDirtyFlags does so
 * under this binding's own lock.
 */
package live.kindo.app.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.ProfileViewModel;

public class ActivityProfileBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen view slots. The view at index 1 (the collapsing toolbar) hosts one include,
        // toolbar_profile, and that include's binding is stored at index 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            1,
            new String[] {"toolbar_profile"},
            new int[] {8},
            new int[] {live.kindo.app.R.layout.toolbar_profile});
        // Maps view ids to the array indexes the constructor reads them from; for example,
        // R.id.rv_menu goes to index 16 and becomes recyclerMenu.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(live.kindo.app.R.id.appbar, 9);
        sViewsWithIds.put(live.kindo.app.R.id.layout_head, 10);
        sViewsWithIds.put(live.kindo.app.R.id.layout_image, 11);
        sViewsWithIds.put(live.kindo.app.R.id.text_free_diamond, 12);
        sViewsWithIds.put(live.kindo.app.R.id.layout_relation, 13);
        sViewsWithIds.put(live.kindo.app.R.id.layout_follower, 14);
        sViewsWithIds.put(live.kindo.app.R.id.layout_friend, 15);
        sViewsWithIds.put(live.kindo.app.R.id.rv_menu, 16);
    }
    public final AppBarLayout appbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    private final DrawerLayout drawerLayout;
    public final RoundedImageView imageProfile;
    public final LinearLayout layoutFollower;
    public final LinearLayout layoutFriend;
    public final RelativeLayout layoutHead;
    public final RelativeLayout layoutImage;
    public final LinearLayout layoutRelation;
    public final RecyclerView recyclerMenu;
    public final CustomTextView textName;
    private final CustomTextView textFollowers;
    public final CustomTextView textFreeDiamond;
    private final CustomTextView textFriends;
    public final CustomTextView textUserId;
    public final CustomTextView textLevel;
    public final ToolbarProfileBinding toolbarProfile;

    public ActivityProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: 0 for the view model and 1 for the toolbar
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree once and fills a 17-entry array. The casts below must
        // agree with the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[9];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        // setTag(null) is applied only to views that were located through a binding tag; views
        // located by id keep their tags.
        this.collapsingToolbar.setTag(null);
        this.imageProfile = (RoundedImageView) bindings[2];
        this.imageProfile.setTag(null);
        this.layoutFollower = (LinearLayout) bindings[14];
        this.layoutFriend = (LinearLayout) bindings[15];
        this.layoutHead = (RelativeLayout) bindings[10];
        this.layoutImage = (RelativeLayout) bindings[11];
        this.layoutRelation = (LinearLayout) bindings[13];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.textFollowers = (CustomTextView) bindings[6];
        this.textFollowers.setTag(null);
        this.textFriends = (CustomTextView) bindings[7];
        this.textFriends.setTag(null);
        this.recyclerMenu = (RecyclerView) bindings[16];
        this.textFreeDiamond = (CustomTextView) bindings[12];
        this.toolbarProfile = (ToolbarProfileBinding) bindings[8];
        this.textUserId = (CustomTextView) bindings[5];
        this.textUserId.setTag(null);
        this.textLevel = (CustomTextView) bindings[3];
        this.textLevel.setTag(null);
        this.textName = (CustomTextView) bindings[4];
        this.textName.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll must come after every
        // field is assigned, because the pass it schedules touches all of them.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Maps a view-model property id to its dirty bit. Id 0 means the whole model changed and sets
     * 0x1, which every property mask includes. Returning true asks the base class for a rebind.
     * Example: id 37 sets 0x20, and only the 0x221 mask (name) tests that bit.
     */
    private boolean onChangeViewModel(ProfileViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 37: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The toolbar only reports a whole-object change (id 0), recorded as 0x2. No property mask
     * tests 0x2, so it only keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeToolbarProfile(ToolbarProfileBinding toolbarProfile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Dispatches by observable slot: 0 is the view model registered in setViewModel and 1 is the
     * toolbar binding. Any other slot returns false, and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeToolbarProfile((ToolbarProfileBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public void setHandler(live.kindo.app.sections.profile.ProfilePresenter handler) {
    }
    public void setViewModel(ProfileViewModel viewModel) {
        // Moves the property listener from the previous model to this one before storing it. Bit
        // 0x1 then marks every property stale. With a null model, the next pass shows "0" for both
        // counts and clears the text views.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kindo.app.sections.profile.ProfileViewModel viewModel = mViewModel;
        java.lang.String friendsText = null;
        java.lang.String followersText = null;
        java.lang.String levelText;
        java.lang.String imgUrl;
        java.lang.String name;
        java.lang.String userId;

        // 0x3f9 is the union of all six property masks. Each mask is one property bit plus 0x1
        // (model replaced) and 0x200 (invalidateAll), so either of those refreshes every view.
        if ((dirtyFlags & 0x3f9L) != 0) {
            // With no model the counts still render as the string "0", not empty text, because
            // valueOf is applied to the int fallback.
            if ((dirtyFlags & 0x301L) != 0) {
                // read String.valueOf(viewModel.friends)
                friendsText = String.valueOf(viewModel != null ? viewModel.getFriends() : 0);
            }
            // read viewModel.levelText
            levelText = (dirtyFlags & 0x211L) != 0 && viewModel != null ? viewModel.getLevelText() : null;
            if ((dirtyFlags & 0x281L) != 0) {
                // read String.valueOf(viewModel.followers)
                followersText = String.valueOf(viewModel != null ? viewModel.getFollowers() : 0);
            }
            // userId, name, levelText and imgUrl fall back to null when there is no model or their
            // bit is clear.
            if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                // read viewModel.userId
                userId = viewModel.getUserId();
            } else {
                userId = null;
            }
            // read viewModel.imgUrl
            imgUrl = (dirtyFlags & 0x209L) != 0 && viewModel != null ? viewModel.getImgUrl() : null;
            if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                // read viewModel.name
                name = viewModel.getName();
            } else {
                name = null;
            }
        } else {
            // Reached when only bits outside 0x3f9 are set, such as 0x2 from the toolbar. Every
            // local stays null, and none of the view writes below run, because their masks miss
            // too.
            name = null;
            levelText = null;
            imgUrl = null;
            userId = null;
            followersText = null;
            friendsText = null;
        }
        // Each view is written only when its own mask matches. Example: a pass triggered by id 37
        // (flags 0x20) rewrites textName alone and leaves the image, counts, user id and level
        // untouched, even though their locals are null here.
        if ((dirtyFlags & 0x209L) != 0) {
                    ImageLoader.loadImage(this.imageProfile, imgUrl);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.textFollowers, followersText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.textFriends, friendsText);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.textUserId, userId);
        }
        if ((dirtyFlags & 0x211L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.textLevel, levelText);
        }
        if ((dirtyFlags & 0x221L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, name);
        }
        // The included toolbar is flushed on every pass regardless of the flags, so its pending
        // changes land in the same frame.
        this.toolbarProfile.executePendingBindings();
    }
    /**
     * Reports work while either this binding or the included toolbar still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; 0x200 alone is enough because every
                // property mask contains it. The toolbar is invalidated too, so both redraw
                // together.
                mDirtyFlags = 0x200L;
        }
        toolbarProfile.invalidateAll();
        requestRebind();
    }
    private live.kindo.app.sections.profile.ProfileViewModel mViewModel;


    public static ActivityProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other view, including one with no tag,
        // throws before a binding is built.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

}
