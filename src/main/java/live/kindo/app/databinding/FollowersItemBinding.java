package live.kindo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.R;
import live.kindo.app.custom.common.ImageLoader;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.common.follow.FollowUser;

/**
 * Binds a FollowUser to one follower row. Bit 0x1 means the follower was replaced and bit 0x2
 * means a full rebind; executeBindings() treats both the same way.
 */
public class FollowersItemBinding extends android.databinding.ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	public final RoundedImageView avatar;
	private FollowUser follower;
	public final RelativeLayout layoutItem;
	public final RelativeLayout container;
	public final CustomTextView titleText;
	public final CustomTextView usernameText;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_item, 4);
	}

	/**
	 * Starts with every bit set. invalidateAll() in the constructor then replaces it with 0x2, so the
	 * first pass still refreshes every view.
	 */
	private long mDirtyFlags = -1;

	public FollowersItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.avatar = (RoundedImageView) bindings[1];
		this.avatar.setTag(null);
		this.container = (RelativeLayout) bindings[0];
		this.container.setTag(null);
		// layoutItem comes from sViewsWithIds, so its tag is kept and executeBindings() never writes to it.
		this.layoutItem = (RelativeLayout) bindings[4];
		this.titleText = (CustomTextView) bindings[3];
		this.titleText.setTag(null);
		this.usernameText = (CustomTextView) bindings[2];
		this.usernameText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	public static FollowersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static FollowersItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return (FollowersItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_list_followers, root, attachToRoot, bindingComponent);
	}
	public static FollowersItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// Only a root tagged with exactly this layout string is accepted. Any other tag, including
		// null, throws.
		if (!"layout/item_list_followers_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FollowersItemBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	// No observable fields are registered by this binding.
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setFollower(FollowUser follower) {
		this.follower = follower;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	// Applies the pending follower values to the views.
	@Override
	protected void executeBindings() {
		// Flags are copied and cleared under the lock. A setter that runs during this pass sets
		// bits that wait for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String followerAvatarUrl = null;
		FollowUser follower = this.follower;
		String followerFullName = null;
		String followerFirstName = null;

		// 0x3 covers 0x1 (setFollower) and 0x2 (invalidateAll). A null follower leaves all three
		// values null, and they are still written to the views.
		if ((dirtyFlags & 0x3L) != 0) {

			if (follower != null) {
				// read follower.firstName
				followerFirstName = follower.firstName;
				// read follower.fullName
				followerFullName = follower.getFullName();
				// read follower.avatarUrl
				followerAvatarUrl = follower.avatarUrl;
			}
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {
			ImageLoader.loadImage(this.avatar, followerAvatarUrl);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, followerFullName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, followerFirstName);
		}
	}
	// Whether bindings are still waiting to be applied.
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}
	/**
	 * This assigns rather than ORs, so a pending 0x1 is dropped. 0x2 still falls inside the 0x3
	 * mask, so nothing is skipped.
	 */
	@Override public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
}
