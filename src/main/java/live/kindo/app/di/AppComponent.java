/*
 * Declares the object graph that the app's activities draw on. One inject overload per activity
 * screen fills that activity's fields, and two provision methods hand out a named OkHttpClient and
 * a named cache File directly. DaggerAppComponent in this package implements it. It builds the
 * graph once from its four modules and memoizes each provided binding, so repeated calls on one
 * component return the same instances.
 */
package live.kindo.app.di;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import live.kindo.app.sections.category.CategoryActivity;
import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.live.LiveActivity;
import live.kindo.app.sections.live.end.LiveEndActivity;
import live.kindo.app.sections.login.LoginActivity;
import live.kindo.app.sections.profile.ProfileActivity;
import live.kindo.app.sections.profile.coins.MyCoinsActivity;
import live.kindo.app.sections.profile.coins.topup.TopupCoinsActivity;
import live.kindo.app.sections.profile.edit.EditProfileActivity;
import live.kindo.app.sections.profile.edit.bio.EditBioActivity;
import live.kindo.app.sections.profile.edit.career.EditCareerActivity;
import live.kindo.app.sections.profile.edit.dob.EditDobActivity;
import live.kindo.app.sections.profile.edit.education.EditEducationActivity;
import live.kindo.app.sections.profile.edit.gender.EditGenderActivity;
import live.kindo.app.sections.profile.edit.hometown.EditHometownActivity;
import live.kindo.app.sections.profile.edit.name.EditNameActivity;
import live.kindo.app.sections.profile.feedback.FeedbackActivity;
import live.kindo.app.sections.profile.followers.FollowersActivity;
import live.kindo.app.sections.profile.friends.FriendsActivity;
import live.kindo.app.sections.profile.gold.MyGoldActivity;
import live.kindo.app.sections.profile.income.IncomeActivity;
import live.kindo.app.sections.profile.level.LevelActivity;
import live.kindo.app.sections.profile.more.MoreProfileActivity;
import live.kindo.app.sections.settings.SettingsActivity;
import live.kindo.app.sections.settings.subsettings.SubSettingsActivity;
import live.kindo.app.sections.signin.SignInActivity;
import live.kindo.app.sections.signup.SignUpActivity;
import live.kindo.app.sections.splash.SplashActivity;
import live.kindo.app.sections.watch.WatchActivity;
import live.kindo.app.sections.watch.end.WatchEndActivity;
import live.kindo.app.sections.webview.WebViewActivity;

import okhttp3.OkHttpClient;

@Singleton
public interface AppComponent {

    /**
     * The qualifier must match the binding's name exactly. The implementation serves it from a
     * client built with only the logging interceptor, so requests through it skip the auth
     * interceptor and the HTTP cache.
     */
    @Named("glideNonCachedNonAuthenticatedOkHttp3Client")
    OkHttpClient provideGlideOkHttpClient();

    /**
     * Each inject overload takes an activity that already exists and sets its injectable fields.
     * Call it before the activity first reads any of them, because until then those fields keep
     * their Java defaults.
     */
    void inject(CategoryActivity categoryActivity);

    void inject(HomeActivity homeActivity);

    void inject(LiveActivity liveActivity);

    void inject(LiveEndActivity liveEndActivity);

    void inject(LoginActivity loginActivity);

    void inject(ProfileActivity profileActivity);

    void inject(MyCoinsActivity myCoinsActivity);

    void inject(TopupCoinsActivity topupCoinsActivity);

    void inject(EditProfileActivity editProfileActivity);

    void inject(EditBioActivity editBioActivity);

    void inject(EditCareerActivity editCareerActivity);

    void inject(EditDobActivity editDobActivity);

    void inject(EditEducationActivity editEducationActivity);

    void inject(EditGenderActivity editGenderActivity);

    void inject(EditHometownActivity editHometownActivity);

    void inject(EditNameActivity editNameActivity);

    void inject(FeedbackActivity feedbackActivity);

    void inject(FollowersActivity followersActivity);

    void inject(FriendsActivity myFriendsActivity);

    void inject(MyGoldActivity myGoldActivity);

    void inject(IncomeActivity incomeActivity);

    void inject(LevelActivity levelActivity);

    void inject(MoreProfileActivity moreProfileActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(SubSettingsActivity subSettingsActivity);

    void inject(SignInActivity signInActivity);

    void inject(SignUpActivity signUpActivity);

    void inject(SplashActivity splashActivity);

    void inject(WatchActivity watchActivity);

    void inject(WatchEndActivity watchEndActivity);

    void inject(WebViewActivity webViewActivity);

    /**
     * Returns the same memoized File that the shared OkHttp Cache binding is built from, so code
     * working with this File deals with the Cache's storage location.
     */
    @Named("cacheFile")
    File provideCacheFile();
}
