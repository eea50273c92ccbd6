/*
 * Actions SettingsPresenter asks the settings screen to perform.
 */
package live.kindo.app.sections.settings;

public interface SettingsView {
	void showCacheSize();

	void openSection(int section);

	void showLogoutConfirmation();
	void showClearCacheConfirmation();
}
