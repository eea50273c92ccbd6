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

/**
 * Binds a ProfileMenuItem. Only the title text is bound.
 */
public class ProfileMenuItemBinding extends android.a.m {

	private static final b sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	public final ImageView icon;
	private ProfileMenuItem profile;
	public final RelativeLayout root;
	public final CustomTextView titleText;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ic_menu, 2);
	}

	private long mDirtyFlags = -1;

	public ProfileMenuItemBinding(android.a.d bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		// icon is looked up through sViewsWithIds, so its tag is kept and b() never changes it.
		this.icon = (ImageView) bindings[2];
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.titleText = (CustomTextView) bindings[1];
		this.titleText.setTag(null);
		a(root);
		markDirty();
	}

	public static ProfileMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.a.e.a());
	}
	public static ProfileMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.a.d bindingComponent) {
		return (ProfileMenuItemBinding) android.a.e.a(inflater, R.layout.item_menu_profile, root, attachToRoot, bindingComponent);
	}
	public static ProfileMenuItemBinding bind(View view, android.a.d bindingComponent) {
		if (!"layout/item_menu_profile_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ProfileMenuItemBinding(bindingComponent, view);
	}
	// No observable fields are registered by this binding.
	@Override
	protected boolean a(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * The item is stored before the flag is raised, so the pass that follows sees the new value.
	 */
	public void setProfile(ProfileMenuItem profile) {
		this.profile = profile;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		a(51);
		super.f();
	}

	// Applies the pending menu item values to the views.
	@Override
	protected void b() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ProfileMenuItem profile = this.profile;
		String titleTextA = null;

		// 0x3 covers setProfile (0x1) and markDirty (0x2). A null profile writes a null title.
		if ((dirtyFlags & 0x3L) != 0) {

			if (profile != null) {
				// read profile.title
				titleTextA = profile.title;
			}
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {
			android.a.a.c.a(this.titleText, titleTextA);
		}
	}
	// Whether bindings are still waiting to be applied.
	@Override
	public boolean c() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}
	/**
	 * This assigns rather than ORs. Bit 0x2 alone is enough to refresh the title.
	 */
	public void markDirty() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		f();
	}
	public ProfileMenuItem getProfile() {
		return profile;
	}
}
