package live.kindo.app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.profile.edit.EditProfileMenu;

/**
 * Binds an EditProfileMenu row: the title, an optional action icon, and a subtitle whose text and
 * colour both follow isValueEmpty().
 */
public class EditProfileMenuItemBinding extends android.databinding.ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	public final ImageView iconView;
	public final RelativeLayout layoutItem;
	private EditProfileMenu menu;
	public final RelativeLayout root;
	public final CustomTextView subtitleText;
	public final CustomTextView titleText;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_item, 4);
	}

	private long mDirtyFlags = -1;

	public EditProfileMenuItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.iconView = (ImageView) bindings[3];
		this.iconView.setTag(null);
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		// layoutItem comes from sViewsWithIds, so its tag is kept and executeBindings() never writes to it.
		this.layoutItem = (RelativeLayout) bindings[4];
		this.titleText = (CustomTextView) bindings[1];
		this.titleText.setTag(null);
		this.subtitleText = (CustomTextView) bindings[2];
		this.subtitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	public static EditProfileMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static EditProfileMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
		return (EditProfileMenuItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_menu_edit_profile, root, attachToRoot, bindingComponent);
	}
	public static EditProfileMenuItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		if (!"layout/item_menu_edit_profile_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new EditProfileMenuItemBinding(bindingComponent, view);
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

	public void setMenu(EditProfileMenu menu) {
		this.menu = menu;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	// Applies the pending menu values to the views.
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String menuTitle = null;
		int iconViewVisibility = 0;
		boolean menuShowArrow = false;
		String subtitleTextText = null;
		EditProfileMenu menu = this.menu;
		int subtitleTextColor = 0;
		boolean menuIsValueEmpty = false;
		String menuValue = null;

		if ((dirtyFlags & 0x3L) != 0) {

			if (menu != null) {
				// read menu.showArrow
				menuShowArrow = menu.showArrow;
				// read menu.title
				menuTitle = menu.title;
				// read menu.isValueEmpty
				menuIsValueEmpty = menu.isValueEmpty();
			}
			// Bits 0x4 through 0x80 are set only in the local copy and are never stored back into
			// mDirtyFlags. They only steer which branch values get read below.
			if ((dirtyFlags & 0x3L) != 0) {
				if (menuShowArrow) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (menuIsValueEmpty) {
					// When isValueEmpty() is true, 0x20 selects placeholder; otherwise 0x10
					// selects value. 0x40 and 0x80 are set but never tested here.
					dirtyFlags |= 0x20L | 0x80L;
				} else {
					dirtyFlags |= 0x10L | 0x40L;
				}
			}

			// read menu.showArrow ? View.VISIBLE : View.GONE
			iconViewVisibility = menuShowArrow ? View.VISIBLE : View.GONE;
			// read menu.isValueEmpty ? @color/text_grey_disable : @color/text_grey
			subtitleTextColor = menuIsValueEmpty ? android.databinding.DynamicUtil.getColorFromResource(this.subtitleText, R.color.text_grey_disable) : android.databinding.DynamicUtil.getColorFromResource(this.subtitleText, R.color.text_grey);
		}
		if ((dirtyFlags & 0x10L) != 0) {

			if (menu != null) {
				// read menu.value
				menuValue = menu.value;
			}
		}
		if ((dirtyFlags & 0x20L) != 0) {

			if (menu != null) {
				// read menu.placeholder
				subtitleTextText = menu.placeholder;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Example: if isValueEmpty() is true, placeholder is shown; if false, value is shown. A
			// null menu leaves both null, and the icon ends up GONE because showArrow stays false.
			subtitleTextText = menuIsValueEmpty ? subtitleTextText : menuValue;
		} else {
			subtitleTextText = null;
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {
			this.iconView.setVisibility(iconViewVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, menuTitle);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextText);
			// Text and colour come from the same isValueEmpty() read, so they can never disagree
			// within one pass.
			this.subtitleText.setTextColor(subtitleTextColor);
		}
	}
	// Whether bindings are still waiting to be applied.
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}
	@Override public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	public EditProfileMenu getMenu() {
		return menu;
	}
}
