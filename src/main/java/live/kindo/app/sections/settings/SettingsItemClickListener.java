/*
 * Callback a settings row uses to report a click, passing its title resource and its row model.
 */
package live.kindo.app.sections.settings;

import android.support.annotation.StringRes;

public interface SettingsItemClickListener {
	void onItemClick(@StringRes int titleRes, SettingRowViewModel settingRowViewModel);
}
