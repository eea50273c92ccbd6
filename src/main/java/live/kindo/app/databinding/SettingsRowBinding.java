/*
 * Shows four strings from an observable ArtistHeaderViewModel in a settings row. setSettings
 * registers the model in local slot 0, so its change notifications come back through onFieldChange
 * into onSettingsChanged, which sets one dirty bit per field. executeBindings then calls only the
 * getters whose mask matches and writes only those views. Bit 0x1 (new model or field 0) and bit
 * 0x20 (invalidateAll) appear in every mask, so either one refreshes all four views. iconView is
 * looked up but never bound.
 */
package live.kindo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import live.kindo.app.R;
import live.kindo.app.custom.ui.CustomTextView;
import live.kindo.app.sections.settings.ArtistHeaderViewModel;

public class SettingsRowBinding extends android.databinding.ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;

	public final CustomTextView detailText;
	public final CustomTextView subtitleText;
	public final CustomTextView valueText;
	public final ImageView iconView;
	private ArtistHeaderViewModel settings;
	public final CustomTextView titleText;
	private final LinearLayout root;

	static {
		sViewsWithIds = new SparseIntArray();
		// img_profile goes to slot 5 of the six-slot array. Slots 1 to 4 are the bound text views.
		sViewsWithIds.put(R.id.img_profile, 5);
	}

	private long mDirtyFlags = -1;

	public SettingsRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		// The 1 reserves one observed-field slot, which is the slot setSettings registers the
		// model in.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.detailText = (CustomTextView) bindings[4];
		this.detailText.setTag(null);
		this.subtitleText = (CustomTextView) bindings[2];
		this.subtitleText.setTag(null);
		this.valueText = (CustomTextView) bindings[3];
		this.valueText.setTag(null);
		// iconView comes from sViewsWithIds, so its tag is kept and executeBindings() never writes to it.
		this.iconView = (ImageView) bindings[5];
		this.titleText = (CustomTextView) bindings[1];
		this.titleText.setTag(null);
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	public static SettingsRowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// A missing or different tag throws instead of binding the wrong layout.
		if (!"layout/item_settings_row_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new SettingsRowBinding(bindingComponent, view);
	}

	/**
	 * Field id to bit to view: 31 to 0x2 to titleText (level), 37 to 0x4 to subtitleText
	 * (fullName), 12 to 0x8 to valueText (username), and 35 to 0x10 to detailText (bannerUrl).
	 * Unknown ids return false.
	 */
	private boolean onSettingsChanged(ArtistHeaderViewModel settings, int fieldId) {
		switch (fieldId) {
		// Field 0 sets 0x1, the same bit as a new model, so every getter runs again.
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		case 37: {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		case 12: {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		case 31: {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		case 35: {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		}
		// An unknown field id sets no bit and reports that nothing was handled.
		return false;
	}

	public void setSettings(ArtistHeaderViewModel settings) {
		// Registers before storing, so from now on notifications from this model reach
		// onFieldChange in slot 0.
		updateRegistration(0, settings);
		this.settings = settings;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(64);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Refuses every variable id, so setSettings is the only way in.
		return false;
	}

	// Routes property changes of the registered settings model.
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0 is ever registered, so any other slot returns false.
		switch (localFieldId) {
		case 0:
			return onSettingsChanged((ArtistHeaderViewModel) object, fieldId);
		}
		return false;
	}

	// Applies the pending settings values to the views.
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing under the lock lets a change that arrives during this pass set a new bit
			// and schedule another pass.
			mDirtyFlags = 0;
		}
		ArtistHeaderViewModel settings = this.settings;
		String settingsLevel = null;
		String settingsUsername = null;
		String settingsBannerUrl = null;
		String settingsFullName = null;

		// 0x3f is the union of bits 0x1 to 0x20. If none is set, no getter runs.
		if ((dirtyFlags & 0x3fL) != 0) {

			if ((dirtyFlags & 0x23L) != 0) {

				if (settings != null) {
					// read settings.level
					settingsLevel = settings.getLevel();
				}
			}
			// Example: a field-12 change sets only 0x8. 0x8 & 0x29 is nonzero, but 0x8 shares no
			// bit with 0x23, 0x31 or 0x25. So only getUsername runs and only valueText is written.
			if ((dirtyFlags & 0x29L) != 0) {

				if (settings != null) {
					// read settings.username
					settingsUsername = settings.getUsername();
				}
			}
			if ((dirtyFlags & 0x31L) != 0) {

				if (settings != null) {
					// read settings.bannerUrl
					settingsBannerUrl = settings.getBannerUrl();
				}
			}
			if ((dirtyFlags & 0x25L) != 0) {

				if (settings != null) {
					// read settings.fullName
					settingsFullName = settings.getFullName();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x31L) != 0) {
			// With a null model every local stays null, and null text is still written to each
			// view whose mask matched.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, settingsBannerUrl);
		}
		if ((dirtyFlags & 0x25L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, settingsFullName);
		}
		if ((dirtyFlags & 0x29L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, settingsUsername);
		}
		if ((dirtyFlags & 0x23L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, settingsLevel);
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
			// Replaces the flags with 0x20, which is present in all four masks, so the next pass
			// rewrites every text view.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}
}
