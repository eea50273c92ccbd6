/*
 * Callbacks the presenter uses to open a settings category or show a message.
 */
package live.kindo.app.sections.settings.subsettings;

import android.support.annotation.StringRes;

public interface SubSettingsView {

    void openSubSettings(int category);
    void showMessage(@StringRes int messageResource);

}
