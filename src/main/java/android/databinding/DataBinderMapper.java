/*
 * Maps layout resources to their binding classes, and root-view tags to layout ids. A caller turns
 * a root view's tag into a layout id with getLayoutId, then passes that id with the view to
 * getDataBinder, which calls the matching binding's static bind. convertBrIdToString gives the
 * name of a bindable variable from its BR id. The two big switches list the same 66 layouts in the
 * same order. A layout added to one must be added to the other too; otherwise its tag resolves to
 * 0, or its id gives a null binding. No state is kept beyond one constant.
 */
package android.databinding;

import android.view.View;

import live.kindo.app.BR;
import live.kindo.app.R;
import live.kindo.app.databinding.*;

/**
 * Package-private, so only code in android.databinding can name this class; it holds no fields
 * that need setting up.
 */
class DataBinderMapper {
    /**
     * Held as 16. DynamicUtil checks for levels 21 and 23, so devices between 16 and those levels
     * take its older Resources branches.
     */
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Returns the binding for a single-root view whose layout id came from getLayoutId, or null
     * for an id with no case; it never throws for an unknown id. Each bind shown here checks the
     * view's tag again and throws a RuntimeException if the tag names another layout, so a
     * mismatched id and view fail loudly. Example: a view tagged "layout/activity_category_0" gets
     * R.layout.activity_category from getLayoutId, and that id reaches
     * ActivityCategoryBinding.bind here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java allows only constant expressions in case labels, so every R.layout field used here
        // must be a compile-time constant; if these ids were not final, this switch would not
        // compile.
        switch (layoutId) {
            case R.layout.activity_category:
                return ActivityCategoryBinding.bind(view, bindingComponent);
            // Binding class names do not always follow the layout name: activity_edit_bio binds to
            // EditBioBinding. activity_followers, activity_home, item_settings_row and most
            // setting_* layouts also drop or reorder words, so find a layout's binding by its case
            // label, not by guessing the class name.
            case R.layout.activity_edit_bio:
                return EditBioBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_career:
                return ActivityEditCareerBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_dob:
                return ActivityEditDobBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_education:
                return ActivityEditEducationBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_gender:
                return ActivityEditGenderBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_hometown:
                return ActivityEditHometownBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_name:
                return ActivityEditNameBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_profile:
                return ActivityEditProfileBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return ActivityFeedbackBinding.bind(view, bindingComponent);
            case R.layout.activity_followers:
                return FollowersBinding.bind(view, bindingComponent);
            case R.layout.activity_friends:
                return FriendsBinding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return HomeBinding.bind(view, bindingComponent);
            case R.layout.activity_income:
                return IncomeBinding.bind(view, bindingComponent);
            case R.layout.activity_level:
                return LevelBinding.bind(view, bindingComponent);
            case R.layout.activity_live:
                return ActivityLiveBinding.bind(view, bindingComponent);
            case R.layout.activity_live_end:
                return ActivityLiveEndBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_more_profile:
                return ActivityMoreProfileBinding.bind(view, bindingComponent);
            case R.layout.activity_my_coins:
                return ActivityMyCoinsBinding.bind(view, bindingComponent);
            case R.layout.activity_my_gold:
                return ActivityMyGoldBinding.bind(view, bindingComponent);
            case R.layout.activity_profile:
                return ActivityProfileBinding.bind(view, bindingComponent);
            case R.layout.activity_settings:
                return ActivitySettingsBinding.bind(view, bindingComponent);
            case R.layout.activity_sign_up:
                return ActivitySignUpBinding.bind(view, bindingComponent);
            case R.layout.activity_signin:
                return ActivitySignInBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.activity_topup_coins:
                return ActivityTopupCoinsBinding.bind(view, bindingComponent);
            case R.layout.activity_watch:
                return ActivityWatchBinding.bind(view, bindingComponent);
            case R.layout.activity_watch_end:
                return ActivityWatchEndBinding.bind(view, bindingComponent);
            case R.layout.activity_webview:
                return ActivityWebviewBinding.bind(view, bindingComponent);
            case R.layout.bottom_bar:
                return BottomBarBinding.bind(view, bindingComponent);
            case R.layout.fragment_gift:
                return FragmentGiftBinding.bind(view, bindingComponent);
            case R.layout.gift_container_layout:
                return GiftContainerLayoutBinding.bind(view, bindingComponent);
            case R.layout.gift_product_layout:
                return GiftProductLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_button_row:
                return ItemButtonRowBinding.bind(view, bindingComponent);
            case R.layout.item_category_channel:
                return ItemCategoryChannelBinding.bind(view, bindingComponent);
            case R.layout.item_gift_list:
                return ItemGiftListBinding.bind(view, bindingComponent);
            case R.layout.item_gold_price:
                return ItemGoldPriceBinding.bind(view, bindingComponent);
            case R.layout.item_home_artist:
                return ItemHomeArtistBinding.bind(view, bindingComponent);
            case R.layout.item_list_followees:
                return ItemListFolloweesBinding.bind(view, bindingComponent);
            // item_list_followers binds to FollowersItemBinding, while activity_followers above
            // binds to FollowersBinding; these are two separate classes for two separate layouts.
            case R.layout.item_list_followers:
                return FollowersItemBinding.bind(view, bindingComponent);
            case R.layout.item_live_comments:
                return LiveCommentsItemBinding.bind(view, bindingComponent);
            case R.layout.item_menu_edit_profile:
                return EditProfileMenuItemBinding.bind(view, bindingComponent);
            case R.layout.item_menu_profile:
                return ProfileMenuItemBinding.bind(view, bindingComponent);
            case R.layout.item_settings_row:
                return SettingsRowBinding.bind(view, bindingComponent);
            case R.layout.item_topup_bank:
                return TopupBankItemBinding.bind(view, bindingComponent);
            case R.layout.item_viewers:
                return ViewersItemBinding.bind(view, bindingComponent);
            case R.layout.layout_promo_dashboard:
                return PromoDashboardBinding.bind(view, bindingComponent);
            case R.layout.list_viewer_layout:
                return ViewerListBinding.bind(view, bindingComponent);
            // This case and the next three layouts below (live_topbar_layout, and the two gift
            // layouts above it) are the four that ActivityWatchBinding includes. Their binding
            // classes are the types of its chatPanel, artistHeader, giftPanel and giftHeader
            // fields.
            case R.layout.live_comment_layout:
                return LiveCommentBinding.bind(view, bindingComponent);
            case R.layout.live_topbar_layout:
                return LiveTopbarBinding.bind(view, bindingComponent);
            case R.layout.setting_about_menu:
                return AboutMenuBinding.bind(view, bindingComponent);
            case R.layout.setting_account_menu:
                return AccountMenuBinding.bind(view, bindingComponent);
            case R.layout.setting_blocked_list:
                return BlockedListBinding.bind(view, bindingComponent);
            case R.layout.setting_location_privacy:
                return LocationPrivacyBinding.bind(view, bindingComponent);
            case R.layout.setting_main_menu:
                return MainMenuBinding.bind(view, bindingComponent);
            case R.layout.setting_notification_menu:
                return NotificationMenuBinding.bind(view, bindingComponent);
            case R.layout.setting_sub_about:
                return SubAboutBinding.bind(view, bindingComponent);
            case R.layout.setting_sub_change_number:
                return SubChangeNumberBinding.bind(view, bindingComponent);
            case R.layout.setting_sub_change_password:
                return SubChangePasswordBinding.bind(view, bindingComponent);
            case R.layout.setting_sub_notification:
                return SubNotificationBinding.bind(view, bindingComponent);
            case R.layout.setting_sub_phone:
                return SettingSubPhoneBinding.bind(view, bindingComponent);
            case R.layout.setting_sub_phone_verification:
                return SettingSubPhoneVerificationBinding.bind(view, bindingComponent);
            // toolbar is the layout that ActivityCategoryBinding and ActivityTopupCoinsBinding
            // include; ToolbarBinding is the type of their toolbarLayout fields.
            case R.layout.toolbar:
                return ToolbarBinding.bind(view, bindingComponent);
            case R.layout.toolbar_profile:
                return ToolbarProfileBinding.bind(view, bindingComponent);
            case R.layout.watch_profile_layout:
                return WatchProfileLayoutBinding.bind(view, bindingComponent);
        }
        // Reached for any id that is not listed, including the 0 that getLayoutId returns for a
        // null or unknown tag, so callers must handle a null binding.
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view's tag into its layout id, the value getDataBinder expects as layoutId. A
     * tag has the form "layout/<layout name>_0" and must match exactly, suffix included. So
     * "layout/activity_home_0" gives R.layout.activity_home, while "layout/activity_home" or
     * "layout/activity_home_1" fall through and give 0.
     */
    int getLayoutId(String tag) {
        // A view without a tag gives 0 here. A switch on a null String throws
        // NullPointerException, so this check must stay ahead of the switch.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by equals, so the tag's spelling and case must be exact; there
        // is no trimming or prefix matching.
        switch (tag) {
            case "layout/activity_category_0":
                return R.layout.activity_category;
            case "layout/activity_edit_bio_0":
                return R.layout.activity_edit_bio;
            case "layout/activity_edit_career_0":
                return R.layout.activity_edit_career;
            case "layout/activity_edit_dob_0":
                return R.layout.activity_edit_dob;
            case "layout/activity_edit_education_0":
                return R.layout.activity_edit_education;
            case "layout/activity_edit_gender_0":
                return R.layout.activity_edit_gender;
            case "layout/activity_edit_hometown_0":
                return R.layout.activity_edit_hometown;
            case "layout/activity_edit_name_0":
                return R.layout.activity_edit_name;
            case "layout/activity_edit_profile_0":
                return R.layout.activity_edit_profile;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/activity_followers_0":
                return R.layout.activity_followers;
            case "layout/activity_friends_0":
                return R.layout.activity_friends;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_income_0":
                return R.layout.activity_income;
            case "layout/activity_level_0":
                return R.layout.activity_level;
            case "layout/activity_live_0":
                return R.layout.activity_live;
            case "layout/activity_live_end_0":
                return R.layout.activity_live_end;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_more_profile_0":
                return R.layout.activity_more_profile;
            case "layout/activity_my_coins_0":
                return R.layout.activity_my_coins;
            case "layout/activity_my_gold_0":
                return R.layout.activity_my_gold;
            case "layout/activity_profile_0":
                return R.layout.activity_profile;
            case "layout/activity_settings_0":
                return R.layout.activity_settings;
            case "layout/activity_sign_up_0":
                return R.layout.activity_sign_up;
            case "layout/activity_signin_0":
                return R.layout.activity_signin;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_topup_coins_0":
                return R.layout.activity_topup_coins;
            case "layout/activity_watch_0":
                return R.layout.activity_watch;
            case "layout/activity_watch_end_0":
                return R.layout.activity_watch_end;
            case "layout/activity_webview_0":
                return R.layout.activity_webview;
            case "layout/bottom_bar_0":
                return R.layout.bottom_bar;
            case "layout/fragment_gift_0":
                return R.layout.fragment_gift;
            case "layout/gift_container_layout_0":
                return R.layout.gift_container_layout;
            case "layout/gift_product_layout_0":
                return R.layout.gift_product_layout;
            case "layout/item_button_row_0":
                return R.layout.item_button_row;
            case "layout/item_category_channel_0":
                return R.layout.item_category_channel;
            case "layout/item_gift_list_0":
                return R.layout.item_gift_list;
            case "layout/item_gold_price_0":
                return R.layout.item_gold_price;
            case "layout/item_home_artist_0":
                return R.layout.item_home_artist;
            case "layout/item_list_followees_0":
                return R.layout.item_list_followees;
            case "layout/item_list_followers_0":
                return R.layout.item_list_followers;
            case "layout/item_live_comments_0":
                return R.layout.item_live_comments;
            case "layout/item_menu_edit_profile_0":
                return R.layout.item_menu_edit_profile;
            case "layout/item_menu_profile_0":
                return R.layout.item_menu_profile;
            case "layout/item_settings_row_0":
                return R.layout.item_settings_row;
            case "layout/item_topup_bank_0":
                return R.layout.item_topup_bank;
            case "layout/item_viewers_0":
                return R.layout.item_viewers;
            case "layout/layout_promo_dashboard_0":
                return R.layout.layout_promo_dashboard;
            case "layout/list_viewer_layout_0":
                return R.layout.list_viewer_layout;
            case "layout/live_comment_layout_0":
                return R.layout.live_comment_layout;
            case "layout/live_topbar_layout_0":
                return R.layout.live_topbar_layout;
            case "layout/setting_about_menu_0":
                return R.layout.setting_about_menu;
            case "layout/setting_account_menu_0":
                return R.layout.setting_account_menu;
            case "layout/setting_blocked_list_0":
                return R.layout.setting_blocked_list;
            case "layout/setting_location_privacy_0":
                return R.layout.setting_location_privacy;
            case "layout/setting_main_menu_0":
                return R.layout.setting_main_menu;
            case "layout/setting_notification_menu_0":
                return R.layout.setting_notification_menu;
            case "layout/setting_sub_about_0":
                return R.layout.setting_sub_about;
            case "layout/setting_sub_change_number_0":
                return R.layout.setting_sub_change_number;
            case "layout/setting_sub_change_password_0":
                return R.layout.setting_sub_change_password;
            case "layout/setting_sub_notification_0":
                return R.layout.setting_sub_notification;
            case "layout/setting_sub_phone_0":
                return R.layout.setting_sub_phone;
            case "layout/setting_sub_phone_verification_0":
                return R.layout.setting_sub_phone_verification;
            case "layout/toolbar_0":
                return R.layout.toolbar;
            case "layout/toolbar_profile_0":
                return R.layout.toolbar_profile;
            case "layout/watch_profile_layout_0":
                return R.layout.watch_profile_layout;
        }
        // 0 is never a valid resource id, so callers can tell "no known layout" apart from a real
        // id.
        return 0;
    }

    /**
     * Gives a bindable variable's name from its BR id, for the three ids BR defines: 0 gives
     * "_all", 48 gives "presenter" and 64 gives "stateViewModel". Like the layout switch, it needs
     * the BR fields to be compile-time constants.
     */
    String convertBrIdToString(int id) {
        switch (id) {
            case BR._all:
                return "_all";
            case BR.presenter:
                return "presenter";
            case BR.stateViewModel:
                return "stateViewModel";
        }
        // Any other id, such as 1, gives null.
        return null;
    }
}
