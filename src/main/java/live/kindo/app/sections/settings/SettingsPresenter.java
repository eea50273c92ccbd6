/*
 * Turns settings row clicks into view actions by comparing the row's title resource with known
 * strings.
 */
package live.kindo.app.sections.settings;

import android.support.annotation.StringRes;

import live.kindo.app.R;

public class SettingsPresenter implements SettingsItemClickListener {

	/**
	 * SettingsActivity passes itself as this view.
	 */
	private SettingsView view;

	public SettingsPresenter(SettingsView view) {
		this.view = view;
	}

	/**
	 * Calls the view's showCacheSize, which SettingsActivity uses to refresh the cache size row.
	 */
	public void refreshCacheSize() {
		view.showCacheSize();
	}

	@Override
	public void onItemClick(@StringRes int titleRes, SettingRowViewModel settingRowViewModel) {
		// Matching is by resource id. The about row maps to 13, which the view opens as a web
		// page, while the other section rows map to ids the view passes on as categories. A title
		// that matches no branch is ignored.
		if (R.string.settings_notification == titleRes) {
            view.openSection(0);
        } else if (R.string.settings_location_privacy == titleRes) {
            view.openSection(1);
        } else if (R.string.settings_accounts == titleRes) {
            view.openSection(2);
        } else if (R.string.settings_blocked_list == titleRes) {
            view.openSection(3);
        } else if (R.string.settings_about == titleRes) {
            view.openSection(13);
        } else if (R.string.settings_help_translate == titleRes) {
            view.openSection(5);
        } else if (R.string.settings_clean_chache == titleRes) {
            view.showClearCacheConfirmation();
        } else if (R.string.settings_logout == titleRes) {
            view.showLogoutConfirmation();
        }
	}
}
