/*
 * Shows a ProfileMenuItem's title in a menu row. setProfile stores the item, sets dirty bit 0x1
 * and asks for a rebind. executeBindings later takes and clears the flags under the object's lock,
 * then writes the title into titleText. The constructor calls invalidateAll, so the first pass
 * writes a title even before any item is set. The icon view is looked up but never bound.
 */
package live.kindo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.ProfileMenuItem;

public class ProfileMenuItemBinding extends android.databinding.ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	public final ImageView icon;
	private ProfileMenuItem profile;
	public final RelativeLayout root;
	public final CustomTextView titleText;

	static {
		sViewsWithIds = new SparseIntArray();
		// ic_menu goes to slot 2 of the three-slot array that mapBindings fills. Slot 0 is the
		// root and slot 1 is titleText.
		sViewsWithIds.put(R.id.ic_menu, 2);
	}

	/**
	 * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2, which
	 * still matches the 0x3 mask in executeBindings.
	 */
	private long mDirtyFlags = -1;

	public ProfileMenuItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		// icon is looked up through sViewsWithIds, so its tag is kept and executeBindings() never changes it.
		this.icon = (ImageView) bindings[2];
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.titleText = (CustomTextView) bindings[1];
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public static ProfileMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static ProfileMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return (ProfileMenuItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_menu_profile, root, attachToRoot, bindingComponent);
	}
	public static ProfileMenuItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// A null tag or any other tag fails the equals check and throws, so a view from a
		// different layout can't be bound here.
		if (!"layout/item_menu_profile_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ProfileMenuItemBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is refused, so setProfile is the only way to supply the item.
		return false;
	}

	// No observable fields are registered by this binding.
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setProfile(ProfileMenuItem profile) {
		this.profile = profile;
		synchronized (this) {
			// The flag is written under the same lock that executeBindings uses to read and clear
			// it, so the two never race.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(51);
		super.requestRebind();
	}

	// Applies the pending menu item values to the views.
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Taking and clearing the flags in one locked step means a setProfile during the pass
			// sets a fresh bit for the next pass instead of being lost.
			mDirtyFlags = 0;
		}
		ProfileMenuItem profile = this.profile;
		String profileTitle = null;

		// 0x3 covers setProfile (0x1) and invalidateAll (0x2). A null profile writes a null title.
		if ((dirtyFlags & 0x3L) != 0) {

			if (profile != null) {
				// read profile.title
				profileTitle = profile.title;
			}
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, profileTitle);
		}
	}
	// Whether bindings are still waiting to be applied.
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True right after construction (0x2) and after each setProfile, until executeBindings
			// has run.
			return mDirtyFlags != 0;
		}
	}
	@Override public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. This is harmless because 0x2 alone already passes the 0x3
			// test that any pending 0x1 would have passed.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	/**
	 * Returns null until setProfile is called.
	 */
	public ProfileMenuItem getProfile() {
		return profile;
	}
}
