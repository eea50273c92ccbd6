/*
 * Shows one settings sub-page chosen by the integer "setting_category" intent extra. initData
 * reads the extra, sets the toolbar title from titleResForCategory, and has setupSection inflate
 * the matching layout into containerMenu. Rows get a SettingRowViewModel with the presenter as
 * listener; the presenter either flips a stored flag and pushes it back to the row, or calls
 * openSubSettings, which starts another instance of this activity for a deeper category. initViews
 * must inject preferences before anything reads them, and the setup methods dereference presenter,
 * so they rely on loadData having run before initData.
 */
package live.kindo.app.sections.settings.subsettings;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.AboutMenuBinding;
import live.kindo.app.databinding.AccountMenuBinding;
import live.kindo.app.databinding.ActivitySettingsBinding;
import live.kindo.app.databinding.BlockedListBinding;
import live.kindo.app.databinding.LocationPrivacyBinding;
import live.kindo.app.databinding.NotificationMenuBinding;
import live.kindo.app.databinding.SettingSubPhoneBinding;
import live.kindo.app.databinding.SettingSubPhoneVerificationBinding;
import live.kindo.app.databinding.SubChangeNumberBinding;
import live.kindo.app.databinding.SubChangePasswordBinding;
import live.kindo.app.databinding.SubNotificationBinding;
import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.sections.model.PhoneCode;
import live.kindo.app.sections.settings.ButtonMenuAdapter;
import live.kindo.app.sections.settings.SettingRowViewModel;
import live.kindo.app.storage.AppUtils;
import live.kindo.app.storage.NotificationSettings;


public class SubSettingsActivity extends BaseActivity implements ButtonMenuAdapter.OnItemClickListener, SubSettingsView {

    /**
     * Created in loadData. The setup methods pass it as row listener and binding callback, and the
     * phone pages call it directly for the parsed country list.
     */
    private SubSettingsPresenter presenter;
    private ActivitySettingsBinding binding;

    /**
     * Filled by SubSettingsActivityMembersInjector through the app component in initViews.
     * Supplies the stored toggle states and the stored phone index and number.
     */
    @Inject NotificationSettings preferences;

    /**
     * Category from the intent. It picks both the page layout and the toolbar title.
     */
    private int settingCategory;

    @Override
    protected void initViews() {

        ((KindoLiveApp) getApplication()).getAppComponent().inject(this);
        // The shell layout provides the toolbar, the coordinator used for snackbars and
        // containerMenu, where each page is added.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        setBinding(binding);
    }

    /**
     * The blocked-list adapter reports item clicks here, because this activity is passed to it as
     * the listener.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void initData(Bundle savedInstances) {
        // A missing extra yields 0, which shows the notification menu and its title.
        settingCategory = getIntent().getIntExtra("setting_category", 0);

        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar,titleResForCategory(settingCategory));

        setupSection(settingCategory);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        presenter = new SubSettingsPresenter(this,preferences);
    }

    /**
     * Handles 0 to 4 and 8 to 12. Any other value adds nothing, leaving an empty container under
     * the toolbar.
     */
    private void setupSection(int section) {

        switch (section) {

            case 0:
                setupNotificationMenu();
                break;

            case 1:
                setupLocationPrivacy();
                break;

            case 2:
                setupAccountMenu();
                break;

            case 3:
                setupBlockedList();
                break;

            case 4:
                setupAboutMenu();
                break;

            case 8:
                setupSubNotification();
                break;

            case 9:
                setupChangePhone();
                break;

            case 10:
                setupChangeNumber();
                break;

            case 11:
                setupPhoneVerification();
                break;

            case 12:
                setupChangePassword();
                break;

        }
    }

    private void setupNotificationMenu() {

        // Inflated with attachToRoot false so containerMenu supplies the layout params, then added
        // explicitly at the end.
        final NotificationMenuBinding notificationMenu = DataBindingUtil.inflate(getLayoutInflater(), R.layout.setting_notification_menu, binding.containerMenu, false);

        // Row two has no switch. Its click makes the presenter open category 8, the per-type
        // message settings.
        notificationMenu.rowTwo.setItem(new SettingRowViewModel(this,R.string.settings_message_notification));
        notificationMenu.rowTwo.setListener(presenter);

        notificationMenu.rowOne.setItem(new SettingRowViewModel(this,R.string.settings_live_notification));
        // setChecked carries the switch's on/off state. It is seeded from the stored flag, and
        // the presenter writes it again after each toggle.
        notificationMenu.rowOne.getItem().setSwitchVisible(true);
        notificationMenu.rowOne.getItem().setChecked(preferences.isLiveNotif());
        notificationMenu.rowOne.setListener(presenter);

        binding.containerMenu.addView(notificationMenu.getRoot());
    }

    private void setupSubNotification() {

        // Three switches, each seeded from its own stored flag. The presenter recognises a row by
        // its string resource and flips the matching flag.
        final SubNotificationBinding subNotification = DataBindingUtil.inflate(getLayoutInflater(), R.layout.setting_sub_notification, binding.containerMenu, false);

        subNotification.rowOne.setItem(new SettingRowViewModel(this,R.string.settings_friend_message_notification));
        subNotification.rowOne.setListener(presenter);
        subNotification.rowOne.getItem().setSwitchVisible(true);
        subNotification.rowOne.getItem().setChecked(preferences.isMsgNotif());

        subNotification.rowTwo.setItem(new SettingRowViewModel(this,R.string.settings_sound_notification));
        subNotification.rowTwo.setListener(presenter);
        subNotification.rowTwo.getItem().setSwitchVisible(true);
        subNotification.rowTwo.getItem().setChecked(preferences.isSoundNotif());

        subNotification.rowThree.setItem(new SettingRowViewModel(this,R.string.settings_vibrate_notification));
        subNotification.rowThree.setListener(presenter);
        subNotification.rowThree.getItem().setSwitchVisible(true);
        subNotification.rowThree.getItem().setChecked(preferences.isVibNotif());

        binding.containerMenu.addView(subNotification.getRoot());
    }

    private void setupLocationPrivacy() {

        // Two independent switches. Nothing here keeps "show all" and "hide location" exclusive of
        // each other.
        final LocationPrivacyBinding locationPrivacy = DataBindingUtil.inflate(getLayoutInflater(), R.layout.setting_location_privacy, binding.containerMenu, false);

        locationPrivacy.rowOne.setItem(new SettingRowViewModel(this,R.string.settings_show_all));
        locationPrivacy.rowOne.setListener(presenter);
        locationPrivacy.rowOne.getItem().setSwitchVisible(true);
        locationPrivacy.rowOne.getItem().setChecked(preferences.isShowAll());

        locationPrivacy.rowTwo.setItem(new SettingRowViewModel(this,R.string.settings_hide_location));
        locationPrivacy.rowTwo.setListener(presenter);
        locationPrivacy.rowTwo.getItem().setSwitchVisible(true);
        locationPrivacy.rowTwo.getItem().setChecked(preferences.isHideLoc());

        binding.containerMenu.addView(locationPrivacy.getRoot());
    }

    private void setupAccountMenu() {

        final AccountMenuBinding accountMenu = DataBindingUtil.inflate(getLayoutInflater(),R.layout.setting_account_menu,binding.containerMenu,false);

        // The phone row's click makes the presenter open category 9.
        accountMenu.thirdItem.setItem(new SettingRowViewModel(this,R.string.settings_acc_phone));
        accountMenu.thirdItem.getItem().setArrowVisible(true);
        accountMenu.thirdItem.getItem().setIconVisible(true);
        // The subtitle shows the stored number without its dial code.
        accountMenu.thirdItem.getItem().setSubtitle(preferences.getPhoneNum());
        accountMenu.thirdItem.iconView.setImageResource(R.drawable.ic_ico_handphone);
        accountMenu.thirdItem.setListener(presenter);

        accountMenu.firstItem.setItem(new SettingRowViewModel(this,R.string.settings_acc_facebook));
        accountMenu.firstItem.getItem().setArrowVisible(true);
        accountMenu.firstItem.getItem().setIconVisible(true);
        accountMenu.firstItem.iconView.setImageResource(R.drawable.ic_ico_facebook);
        accountMenu.firstItem.setListener(presenter);

        accountMenu.fourthItem.setItem(new SettingRowViewModel(this,R.string.settings_acc_twitter));
        accountMenu.fourthItem.getItem().setArrowVisible(true);
        accountMenu.fourthItem.getItem().setIconVisible(true);
        accountMenu.fourthItem.iconView.setImageResource(R.drawable.ic_ico_twitter);
        accountMenu.fourthItem.setListener(presenter);

        accountMenu.secondItem.setItem(new SettingRowViewModel(this,R.string.settings_acc_google));
        accountMenu.secondItem.getItem().setArrowVisible(true);
        accountMenu.secondItem.getItem().setIconVisible(true);
        accountMenu.secondItem.iconView.setImageResource(R.drawable.ic_ico_google);
        accountMenu.secondItem.setListener(presenter);

        binding.containerMenu.addView(accountMenu.getRoot());
    }

    private void setupBlockedList() {

        final BlockedListBinding blockedList = DataBindingUtil.inflate(getLayoutInflater(), R.layout.setting_blocked_list, binding.containerMenu, false);

        // The adapter starts from an empty list. Its item clicks come back to this activity's
        // onItemClick.
        ArrayList<LiveArtist> items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ButtonMenuAdapter mAdapter = new ButtonMenuAdapter(this, items, this);

        blockedList.blockedList.setLayoutManager(layoutManager);
        blockedList.blockedList.setAdapter(mAdapter);

        binding.containerMenu.addView(blockedList.getRoot());

    }

    private void setupAboutMenu() {

        final AboutMenuBinding aboutMenu = DataBindingUtil.inflate(getLayoutInflater(),R.layout.setting_about_menu,binding.containerMenu,false);

        // Arrow rows. Their clicks reach presenter.onItemClick keyed by these string resources.
        aboutMenu.secondItem.setItem(new SettingRowViewModel(this,R.string.settings_privacy_policy));
        aboutMenu.secondItem.getItem().setArrowVisible(true);
        aboutMenu.secondItem.setListener(presenter);

        aboutMenu.thirdItem.setItem(new SettingRowViewModel(this,R.string.settings_user_agreement));
        aboutMenu.thirdItem.getItem().setArrowVisible(true);
        aboutMenu.thirdItem.setListener(presenter);

        aboutMenu.firstItem.setItem(new SettingRowViewModel(this,R.string.settings_about_company));
        aboutMenu.firstItem.getItem().setArrowVisible(true);
        aboutMenu.firstItem.setListener(presenter);

        binding.containerMenu.addView(aboutMenu.getRoot());
    }

    /**
     * Reads the country asset, parses it into the presenter, and fills the spinner with names in
     * the same order as presenter.getPhoneCodes(). That shared order is what lets a spinner
     * position serve directly as a list index and as the stored phone index.
     */
    private void setupChangeNumber() {

        final SubChangeNumberBinding changeNumber = DataBindingUtil.inflate(getLayoutInflater(), R.layout.setting_sub_change_number, binding.containerMenu, false);

        String phoneCode = AppUtils.readAssetToString(this, "json/phone_code.json");
        presenter.parsePhoneCodes(phoneCode);
        List<String> phoneCodeList = new ArrayList<>();

        for (PhoneCode item : presenter.getPhoneCodes()) {
            phoneCodeList.add(item.getName());
        }

        // The dropdown layout is used both for the closed spinner and, through
        // setDropDownViewResource, for the open list.
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,phoneCodeList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        changeNumber.buttonRow.setItem(new SettingRowViewModel(this,R.string.settings_acc_country));
        changeNumber.buttonRow.setListener(presenter);
        changeNumber.buttonRow.getItem().setSpinnerVisible(true);
        changeNumber.buttonRow.spinner.setAdapter(spinnerArrayAdapter);
        // Starts at the stored country, so the first selection callback keeps it.
        changeNumber.buttonRow.spinner.setSelection(preferences.getPhoneIndex());
        changeNumber.buttonRow.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the same list the spinner names came from.
                changeNumber.getViewModel().setCountryCode(presenter.getPhoneCodes().get(position).getDialCode());
                changeNumber.getViewModel().setCountryIndex(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Seeds the form from storage. For example, a stored index of 2 picks the third
        // PhoneCode's dial code, paired with the stored number, which is kept without any code.
        changeNumber.setViewModel(new PhoneViewModel(presenter.getPhoneCodes().get(preferences.getPhoneIndex()).getDialCode(),preferences.getPhoneNum()));
        // The layout's actions on this page are sent to the presenter.
        changeNumber.setCallback(presenter);

        binding.containerMenu.addView(changeNumber.getRoot());
    }

    private void setupChangePhone() {

        // The country list is parsed here too, because the displayed number needs the dial code
        // for the stored index.
        final SettingSubPhoneBinding subPhone = DataBindingUtil.inflate(getLayoutInflater(), R.layout.setting_sub_phone, binding.containerMenu, false);
        String phoneCode = AppUtils.readAssetToString(this, "json/phone_code.json");
        presenter.parsePhoneCodes(phoneCode);

        // The first row opens category 10 (change number); the second opens category 12 (change
        // password).
        subPhone.buttonRowFirst.setItem(new SettingRowViewModel(this, R.string.settings_acc_change_phone));
        subPhone.buttonRowFirst.getItem().setArrowVisible(true);
        subPhone.buttonRowFirst.setListener(presenter);

        subPhone.buttonRowSecond.setItem(new SettingRowViewModel(this, R.string.settings_acc_change_password));
        subPhone.buttonRowSecond.getItem().setArrowVisible(true);
        subPhone.buttonRowSecond.setListener(presenter);

        // The dial code and number are joined with no separator. For example, "+1" and "5550100"
        // display as "+15550100".
        String phone = presenter.getPhoneCodes().get(preferences.getPhoneIndex()).getDialCode() + preferences.getPhoneNum();
        subPhone.currentPhone.setText(phone);

        binding.containerMenu.addView(subPhone.getRoot());
    }


    /**
     * Opened as category 11, which is also where presenter.savePhoneInfo leads after storing a new
     * index and number.
     */
    private void setupPhoneVerification() {

        final SettingSubPhoneVerificationBinding phoneVerification = DataBindingUtil.inflate(getLayoutInflater(), R.layout.setting_sub_phone_verification, binding.containerMenu, false);
        String phoneCode = AppUtils.readAssetToString(this, "json/phone_code.json");
        presenter.parsePhoneCodes(phoneCode);

        // Starts with an empty verification code. The model's country code stays null, because the
        // dial code is folded into the number instead.
        phoneVerification.setItem(new PhoneViewModel(""));
        String phone = presenter.getPhoneCodes().get(preferences.getPhoneIndex()).getDialCode() + preferences.getPhoneNum();
        phoneVerification.getItem().setPhoneNumber(phone);
        // The layout's actions on this page go to the presenter.
        phoneVerification.setListener(presenter);

        binding.containerMenu.addView(phoneVerification.getRoot());
    }

    private void setupChangePassword() {

        // A fresh, empty model is built each time the page opens, so nothing typed earlier is
        // kept.
        SubChangePasswordBinding changePassword = DataBindingUtil.inflate(getLayoutInflater(), R.layout.setting_sub_change_password, binding.containerMenu, false);
        changePassword.setViewModel(new ChangePasswordModel());
        // The layout passes its actions to the presenter, whose onPasswordChanged shows a
        // confirmation message.
        changePassword.setCallback(presenter);

        binding.containerMenu.addView(changePassword.getRoot());
    }



    /**
     * Starts from the notification title, so any category without a case, such as 8, 14 or 15, is
     * titled as notifications. Category 13 shares the about title with 4.
     */
    private int titleResForCategory(int category) {

        int menuTitle = R.string.settings_notification;

        switch (category) {

            case 0:
                menuTitle = R.string.settings_notification;
                break;

            case 1:
                menuTitle = R.string.settings_location_privacy;
                break;

            case 2:
                menuTitle = R.string.settings_accounts;
                break;

            case 3:
                menuTitle = R.string.settings_blocked_list;
                break;

            case 5:
                menuTitle = R.string.settings_help_translate;
                break;

            case 6:
                menuTitle = R.string.settings_clean_chache;
                break;

            case 7:
                menuTitle = R.string.settings_logout;
                break;

            case 4:
                menuTitle = R.string.settings_about;
                break;

            case 9:
                menuTitle = R.string.settings_acc_phone;
                break;

            case 10:
                menuTitle = R.string.settings_acc_change_phone;
                break;

            case 11:
                menuTitle = R.string.settings_acc_verification_title;
                break;

            case 12:
                menuTitle = R.string.settings_acc_change_password;
                break;

            case 13:
                menuTitle = R.string.settings_about;
                break;
        }

        return menuTitle;
    }

    @Override
    public void openSubSettings(int category) {

        // Only these categories start a new page. The top-level ones, 0 to 7, are ignored when
        // requested here.
        if  (category == 8 ||
             category == 9 ||
             category == 12 ||
             category == 11 ||
             category == 13 ||
             category == 15 ||
             category == 14 ||
             category == 10) {

            // Each call stacks a new instance of this activity, so Back returns to the page that
            // asked for it.
            Intent subSettings = new Intent(this,SubSettingsActivity.class);
            subSettings.putExtra("setting_category",category);

            startActivity(subSettings);
        }

    }

    @Override
    public void showMessage(@StringRes int messageResource) {
        // Resolves the string resource and hands it, with the coordinator view, to
        // BaseActivity.showSnackbar.
        showSnackbar(binding.coordinator,getString(messageResource),null);
    }

}
