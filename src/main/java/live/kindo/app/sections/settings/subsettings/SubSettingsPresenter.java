/*
 * Receives clicks from settings rows, keyed by the row's string resource. Navigation rows call
 * view.openSubSettings with a category number; toggle rows flip a flag in NotificationSettings and
 * write the new value back to the row's view model. Also keeps the country list parsed from JSON,
 * which the activity reads by index. getPhoneCodes returns null until parsePhoneCodes has run.
 */
package live.kindo.app.sections.settings.subsettings;

import android.support.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import live.kindo.app.R;
import live.kindo.app.sections.settings.SettingRowViewModel;
import live.kindo.app.sections.settings.SettingsItemClickListener;
import live.kindo.app.sections.model.PhoneCode;
import live.kindo.app.storage.NotificationSettings;

public class SubSettingsPresenter implements SettingsItemClickListener {

    private SubSettingsView view;
    /**
     * Replaced on each parse. Its element order is the order of the JSON array.
     */
    private ArrayList<PhoneCode> phoneCodes;
    private NotificationSettings preferences;

    public SubSettingsPresenter(SubSettingsView view, NotificationSettings pref) {
        this.view = view;
        this.preferences = pref;
    }

    public ArrayList<PhoneCode> getPhoneCodes() { return phoneCodes; }

    /**
     * selectedCode is the list index, the same number the spinner position gives, not a dial code.
     * Storing it and then opening category 11 sends the user to verification showing the new
     * number.
     */
    public void savePhoneInfo(int selectedCode, String phoneNumber) {
        preferences.setPhoneIndex(selectedCode);
        preferences.setPhoneNum(phoneNumber);

        view.openSubSettings(11);
    }

    @Override
    public void onItemClick(@StringRes int itemResource, SettingRowViewModel viewModel) {

        // Resources without a case fall through with no effect.
        switch (itemResource) {

            case R.string.settings_message_notification:
                view.openSubSettings(8);
                break;

            case R.string.settings_acc_phone:
                    view.openSubSettings(9);
                break;

            case R.string.settings_acc_change_phone:
                view.openSubSettings(10);
                break;

            case R.string.settings_acc_change_password:
                view.openSubSettings(12);
                break;

            case R.string.settings_show_all:
                // Flip the stored flag, then read it back so the switch shows what was stored. For
                // example, true becomes false, and setChecked(false) follows.
                preferences.setShowAll(!preferences.isShowAll());
                viewModel.setChecked(preferences.isShowAll());

                break;

            case R.string.settings_hide_location:
                preferences.setHideLoc(!preferences.isHideLoc());
                viewModel.setChecked(preferences.isHideLoc());
                break;

            case R.string.settings_live_notification:
                preferences.setLiveNotif(!preferences.isLiveNotif());
                viewModel.setChecked(preferences.isLiveNotif());
                break;

            case R.string.settings_friend_message_notification:
                preferences.setMsgNotif(!preferences.isMsgNotif());
                viewModel.setChecked(preferences.isMsgNotif());
                break;

            case R.string.settings_sound_notification:
                preferences.setSoundNotif(!preferences.isSoundNotif());
                viewModel.setChecked(preferences.isSoundNotif());
                break;

            case R.string.settings_vibrate_notification:
                preferences.setVibNotif(!preferences.isVibNotif());
                viewModel.setChecked(preferences.isVibNotif());
                break;

        }

    }

    /**
     * With null or empty input Gson returns null, so phoneCodes becomes null. Malformed JSON
     * throws JsonSyntaxException and leaves the old list in place.
     */
    public void parsePhoneCodes(String json) {

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type, so entries become PhoneCode
        // objects. For a List type Gson builds an ArrayList, which is what fits the result into
        // the ArrayList field.
        Type listType = new TypeToken<List<PhoneCode>>(){}.getType();
        phoneCodes = gson.fromJson(json, listType);
    }

    public void onPasswordChanged(String oldPassword, String newPassword) {
        view.showMessage(R.string.settings_acc_password_changed);
    }

    public void onPhoneSaved(String phone) {
        view.showMessage(R.string.settings_phone_saved);
    }
}
