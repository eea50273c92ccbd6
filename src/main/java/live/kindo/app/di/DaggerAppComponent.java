/*
 * Wires the app's object graph with Dagger. The Builder collects four modules, the private
 * constructor runs initialize once, and initialize chains module factories so that each later
 * binding receives the earlier providers it depends on. Every Provider field is wrapped in
 * DoubleCheck: the first get() builds the value, and every later get() returns that same instance
 * for the life of this component. Each inject method hands the activity to a per-activity
 * MembersInjector that pulls from these shared providers, while six activities get a no-op
 * injector. The two provision methods read straight from the memoized Glide client and cache File
 * providers.
 */
package live.kindo.app.di;

import com.google.gson.Gson;
import com.pubnub.api.PubNub;
import com.lanteza.gocoder.sdk.api.WowzaGoCoder;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import live.kindo.app.di.module.CachedClientFactory;
import live.kindo.app.di.module.CacheDirFactory;
import live.kindo.app.di.module.CacheFactory;
import live.kindo.app.di.module.CacheFileFactory;
import live.kindo.app.di.module.ConnectivityCheckerFactory;
import live.kindo.app.di.module.ContextModule;
import live.kindo.app.di.module.ViewAnimatorFactory;
import live.kindo.app.di.module.GsonFactory;
import live.kindo.app.di.module.InterceptingClientFactory;
import live.kindo.app.di.module.LoggingClientFactory;
import live.kindo.app.di.module.LoggingInterceptorFactory;
import live.kindo.app.di.module.NetworkCallsFactory;
import live.kindo.app.di.module.AuthInterceptorFactory;
import live.kindo.app.di.module.NetworkModule;
import live.kindo.app.di.module.NetworkServiceFactory;
import live.kindo.app.di.module.NotificationSettingsFactory;
import live.kindo.app.di.module.PrefsFactory;
import live.kindo.app.di.module.PubNubFactory;
import live.kindo.app.di.module.RetrofitBuilderFactory;
import live.kindo.app.di.module.RetrofitFactory;
import live.kindo.app.di.module.ServiceModule;
import live.kindo.app.di.module.WowzaModule;
import live.kindo.app.di.module.WowzaGoCoderFactory;
import live.kindo.app.network.AuthInterceptor;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkService;
import live.kindo.app.sections.category.CategoryActivity;
import live.kindo.app.sections.category.CategoryActivityInjector;
import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.home.HomeActivityInjector;
import live.kindo.app.sections.live.LiveActivity;
import live.kindo.app.sections.live.LiveActivityMembersInjector;
import live.kindo.app.sections.live.end.LiveEndActivity;
import live.kindo.app.sections.live.end.LiveEndActivity_MembersInjector;
import live.kindo.app.sections.login.LoginActivity;
import live.kindo.app.sections.login.LoginActivity_MembersInjector;
import live.kindo.app.sections.profile.ProfileActivity;
import live.kindo.app.sections.profile.ProfileActivityMembersInjector;
import live.kindo.app.sections.profile.coins.MyCoinsActivity;
import live.kindo.app.sections.profile.coins.MyCoinsActivityMembersInjector;
import live.kindo.app.sections.profile.coins.topup.TopupCoinsActivity;
import live.kindo.app.sections.profile.edit.EditProfileActivity;
import live.kindo.app.sections.profile.edit.EditProfileActivityMembersInjector;
import live.kindo.app.sections.profile.edit.bio.EditBioActivity;
import live.kindo.app.sections.profile.edit.bio.EditBioActivityInjector;
import live.kindo.app.sections.profile.edit.career.EditCareerActivity;
import live.kindo.app.sections.profile.edit.dob.EditDobActivity;
import live.kindo.app.sections.profile.edit.education.EditEducationActivity;
import live.kindo.app.sections.profile.edit.gender.EditGenderActivity;
import live.kindo.app.sections.profile.edit.gender.EditGenderActivityInjector;
import live.kindo.app.sections.profile.edit.hometown.EditHometownActivity;
import live.kindo.app.sections.profile.edit.name.EditNameActivity;
import live.kindo.app.sections.profile.edit.name.EditNameActivityInjector;
import live.kindo.app.sections.profile.feedback.FeedbackActivity;
import live.kindo.app.sections.profile.feedback.FeedbackMembersInjector;
import live.kindo.app.sections.profile.followers.FollowersActivity;
import live.kindo.app.sections.profile.followers.FollowersMembersInjector;
import live.kindo.app.sections.profile.friends.FriendsActivity;
import live.kindo.app.sections.profile.friends.FriendsMembersInjector;
import live.kindo.app.sections.profile.gold.MyGoldActivity;
import live.kindo.app.sections.profile.gold.MyGoldActivity_MembersInjector;
import live.kindo.app.sections.profile.income.IncomeActivity;
import live.kindo.app.sections.profile.income.IncomeActivity_MembersInjector;
import live.kindo.app.sections.profile.level.LevelActivity;
import live.kindo.app.sections.profile.more.MoreProfileActivity;
import live.kindo.app.sections.profile.more.MoreProfileActivity_MembersInjector;
import live.kindo.app.sections.settings.SettingsActivity;
import live.kindo.app.sections.settings.SettingsActivity_MembersInjector;
import live.kindo.app.sections.settings.subsettings.SubSettingsActivity;
import live.kindo.app.sections.settings.subsettings.SubSettingsActivityMembersInjector;
import live.kindo.app.sections.signin.SignInActivity;
import live.kindo.app.sections.signin.SignInActivity_MembersInjector;
import live.kindo.app.sections.signup.SignUpActivity;
import live.kindo.app.sections.signup.SignUpActivity_MembersInjector;
import live.kindo.app.sections.splash.SplashActivity;
import live.kindo.app.sections.splash.SplashActivityMembersInjector;
import live.kindo.app.sections.watch.WatchActivity;
import live.kindo.app.sections.watch.WatchActivityMembersInjector;
import live.kindo.app.sections.watch.end.WatchEndActivity;
import live.kindo.app.sections.watch.end.WatchEndMembersInjector;
import live.kindo.app.sections.webview.WebViewActivity;
import live.kindo.app.sections.webview.WebViewActivityMembersInjector;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.NotificationSettings;
import live.kindo.app.storage.Prefs;
import live.kindo.app.storage.ViewAnimator;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The class is final and its constructor is private, so instances come only from
 * builder().build(), which has already checked that all four modules are set.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by all three OkHttp clients (the intercepting, cached and Glide clients), so they all
   * log through one interceptor instance.
   */
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Prefs feeds the auth interceptor, NotificationSettings and fourteen activity injectors, all of
   * which receive the one memoized instance.
   */
  private Provider<Prefs> prefsProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<File> cacheDirProvider;

  /**
   * Read both by cacheProvider and by provideCacheFile, so the File handed out is the one the
   * Cache was built on.
   */
  private Provider<File> cacheFileProvider;

  private Provider<Cache> cacheProvider;

  /**
   * The main API client, combining the logging interceptor, the auth interceptor and the Cache.
   * retrofitProvider is built on it.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<NetworkService> networkServiceProvider;

  /**
   * End of the chain Retrofit → NetworkService → NetworkCalls. Twenty-two of the twenty-five real
   * injectors take it; the SettingsActivity, SubSettingsActivity and WebViewActivity injectors do
   * not.
   */
  private Provider<NetworkCalls> networkCallsProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  /**
   * MembersInjector fields are not memoized. Every inject call runs the injector again, and it
   * sets fields from the shared providers, so two activities receive the same Prefs, NetworkCalls
   * and so on.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<SignInActivity> signInActivityMembersInjector;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private Provider<NotificationSettings> notificationSettingsProvider;

  private MembersInjector<SubSettingsActivity> subSettingsActivityMembersInjector;

  private MembersInjector<CategoryActivity> categoryActivityMembersInjector;

  private MembersInjector<MoreProfileActivity> moreProfileActivityMembersInjector;

  private Provider<ViewAnimator> viewAnimatorProvider;

  private Provider<PubNub> pubNubProvider;

  private Provider<WowzaGoCoder> wowzaGoCoderProvider;

  private MembersInjector<LiveActivity> liveActivityMembersInjector;

  /**
   * A second client built from the same logging interceptor and Cache but without the auth
   * interceptor. Only retrofitBuilderProvider uses it, and so only EditProfileActivity.
   */
  private Provider<OkHttpClient> cachedOkHttpClientProvider;

  /**
   * Memoizes a Retrofit.Builder rather than a Retrofit. The one instance is shared, so any change
   * a caller makes to it is seen by later callers.
   */
  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

  private MembersInjector<EditBioActivity> editBioActivityMembersInjector;

  private MembersInjector<EditGenderActivity> editGenderActivityMembersInjector;

  private MembersInjector<EditNameActivity> editNameActivityMembersInjector;

  private MembersInjector<MyGoldActivity> myGoldActivityMembersInjector;

  private MembersInjector<WatchActivity> watchActivityMembersInjector;

  private MembersInjector<LiveEndActivity> liveEndActivityMembersInjector;

  private MembersInjector<WatchEndActivity> watchEndActivityMembersInjector;

  private MembersInjector<IncomeActivity> incomeActivityMembersInjector;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private MembersInjector<MyCoinsActivity> myCoinsActivityMembersInjector;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private MembersInjector<FollowersActivity> followersActivityMembersInjector;

  private MembersInjector<FriendsActivity> friendsActivityMembersInjector;

  /**
   * A third client with only the logging interceptor: it has no auth interceptor and no Cache.
   */
  private Provider<OkHttpClient> provideGlideOkHttpClientProvider;

  /**
   * Reached only through Builder.build(), after its null checks have passed.
   */
  private DaggerAppComponent(Builder builder) {
    // Assert statements run only when assertions are enabled. build() always passes a non-null
    // this, so the check cannot fail on that path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Chain the four setters and then call build(). build() throws IllegalStateException for any
   * module left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider field is passed by value into the factories created after
   * it, so it must be assigned before any line that uses it. For example, moving the
   * authInterceptorProvider assignment above prefsProvider would hand AuthInterceptorFactory a
   * null provider. Nothing is resolved in this method; values are built on each provider's first
   * get().
   */
  private void initialize(final Builder builder) {
    // Assigned first because all three OkHttp clients take it.
    this.loggingInterceptorProvider =
        DoubleCheck.provider(LoggingInterceptorFactory.create(builder.networkModule));

    // Prefs comes from builder.serviceModule, which holds the ServiceModule given to
    // setServiceModule.
    this.prefsProvider = DoubleCheck.provider(PrefsFactory.create(builder.serviceModule));

    // Depends on prefsProvider, which is assigned just above.
    this.authInterceptorProvider =
        DoubleCheck.provider(AuthInterceptorFactory.create(builder.networkModule, prefsProvider));

    // The chain cacheDir → cacheFile → Cache passes each memoized provider into the next step. The
    // directory, file and Cache are each resolved once and shared by both cache-using clients and
    // provideCacheFile.
    this.cacheDirProvider = DoubleCheck.provider(CacheDirFactory.create(builder.networkModule));

    this.cacheFileProvider =
        DoubleCheck.provider(CacheFileFactory.create(builder.networkModule, cacheDirProvider));

    this.cacheProvider =
        DoubleCheck.provider(CacheFactory.create(builder.networkModule, cacheFileProvider));

    // Needs the logging, auth and cache providers, all assigned above. The main Retrofit below
    // takes this client.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            InterceptingClientFactory.create(
                builder.networkModule,
                loggingInterceptorProvider,
                authInterceptorProvider,
                cacheProvider));

    // A single Gson instance serves both the main Retrofit and the Retrofit.Builder.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));

    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(builder.networkModule, okHttpClientProvider, gsonProvider));

    // NetworkService comes from the main Retrofit, and NetworkCalls is built from that service on
    // the next line. Both are memoized, so every activity shares one of each.
    this.networkServiceProvider =
        DoubleCheck.provider(NetworkServiceFactory.create(builder.networkModule, retrofitProvider));

    this.networkCallsProvider =
        DoubleCheck.provider(NetworkCallsFactory.create(builder.networkModule, networkServiceProvider));

    // Like Prefs, this comes from serviceModule.
    this.connectivityCheckerProvider =
        DoubleCheck.provider(ConnectivityCheckerFactory.create(builder.serviceModule));

    // The argument order of these injector create calls differs from activity to activity. Each
    // call follows its own injector's create parameters, not a common order.
    this.splashActivityMembersInjector =
        SplashActivityMembersInjector.create(
            networkCallsProvider, connectivityCheckerProvider, prefsProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            connectivityCheckerProvider, prefsProvider, networkCallsProvider);

    this.signInActivityMembersInjector =
        SignInActivity_MembersInjector.create(
            connectivityCheckerProvider, networkCallsProvider, prefsProvider);

    this.homeActivityMembersInjector =
        HomeActivityInjector.create(
            connectivityCheckerProvider, networkCallsProvider, prefsProvider);

    this.profileActivityMembersInjector =
        ProfileActivityMembersInjector.create(
            networkCallsProvider, prefsProvider, connectivityCheckerProvider);

    // SettingsActivity needs only Prefs. SubSettingsActivity instead gets NotificationSettings,
    // which is assigned on the next line and before its only user.
    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(prefsProvider);

    // Built from serviceModule plus the shared Prefs. SubSettingsActivity's injector is its only
    // consumer.
    this.notificationSettingsProvider =
        DoubleCheck.provider(
            NotificationSettingsFactory.create(builder.serviceModule, prefsProvider));

    this.subSettingsActivityMembersInjector =
        SubSettingsActivityMembersInjector.create(notificationSettingsProvider);

    this.categoryActivityMembersInjector =
        CategoryActivityInjector.create(networkCallsProvider, connectivityCheckerProvider);

    this.moreProfileActivityMembersInjector =
        MoreProfileActivity_MembersInjector.create(
            networkCallsProvider, prefsProvider, connectivityCheckerProvider);

    // ViewAnimator comes from the ContextModule, which is set through setContextModule.
    this.viewAnimatorProvider =
        DoubleCheck.provider(ViewAnimatorFactory.create(builder.contextModule));

    // PubNub comes from networkModule. Only the LiveActivity and WatchActivity injectors take it,
    // and they share the one instance.
    this.pubNubProvider = DoubleCheck.provider(PubNubFactory.create(builder.networkModule));

    // Comes from the WowzaModule stored as wowzaModule. It is used only for LiveActivity.
    this.wowzaGoCoderProvider =
        DoubleCheck.provider(WowzaGoCoderFactory.create(builder.wowzaModule));

    // LiveActivity takes the widest set, six providers. ViewAnimator, PubNub and WowzaGoCoder must
    // all be assigned before this line.
    this.liveActivityMembersInjector =
        LiveActivityMembersInjector.create(
            networkCallsProvider,
            prefsProvider,
            viewAnimatorProvider,
            pubNubProvider,
            wowzaGoCoderProvider,
            connectivityCheckerProvider);

    // Unlike okHttpClientProvider, this client gets no auth interceptor, only logging and the
    // shared Cache.
    this.cachedOkHttpClientProvider =
        DoubleCheck.provider(
            CachedClientFactory.create(
                builder.networkModule, loggingInterceptorProvider, cacheProvider));

    // Pairs the auth-free cached client with the shared Gson.
    this.retrofitBuilderProvider =
        DoubleCheck.provider(
            RetrofitBuilderFactory.create(
                builder.networkModule, cachedOkHttpClientProvider, gsonProvider));

    this.editProfileActivityMembersInjector =
        EditProfileActivityMembersInjector.create(
            networkCallsProvider,
            prefsProvider,
            connectivityCheckerProvider,
            retrofitBuilderProvider);

    this.editBioActivityMembersInjector =
        EditBioActivityInjector.create(networkCallsProvider, connectivityCheckerProvider);

    this.editGenderActivityMembersInjector =
        EditGenderActivityInjector.create(networkCallsProvider, connectivityCheckerProvider);

    this.editNameActivityMembersInjector =
        EditNameActivityInjector.create(
            networkCallsProvider, prefsProvider, connectivityCheckerProvider);

    this.myGoldActivityMembersInjector =
        MyGoldActivity_MembersInjector.create(networkCallsProvider, connectivityCheckerProvider);

    this.watchActivityMembersInjector =
        WatchActivityMembersInjector.create(
            networkCallsProvider, pubNubProvider, prefsProvider, connectivityCheckerProvider);

    this.liveEndActivityMembersInjector =
        LiveEndActivity_MembersInjector.create(networkCallsProvider, viewAnimatorProvider);

    this.watchEndActivityMembersInjector =
        WatchEndMembersInjector.create(
            networkCallsProvider, connectivityCheckerProvider, prefsProvider);

    this.incomeActivityMembersInjector =
        IncomeActivity_MembersInjector.create(networkCallsProvider, connectivityCheckerProvider);

    this.feedbackActivityMembersInjector =
        FeedbackMembersInjector.create(networkCallsProvider, connectivityCheckerProvider);

    this.myCoinsActivityMembersInjector =
        MyCoinsActivityMembersInjector.create(networkCallsProvider, connectivityCheckerProvider);

    // WebViewActivity's injector takes only Prefs.
    this.webViewActivityMembersInjector = WebViewActivityMembersInjector.create(prefsProvider);

    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(
            networkCallsProvider, prefsProvider, connectivityCheckerProvider);

    this.followersActivityMembersInjector =
        FollowersMembersInjector.create(networkCallsProvider, connectivityCheckerProvider);

    this.friendsActivityMembersInjector =
        FriendsMembersInjector.create(networkCallsProvider, connectivityCheckerProvider);

    // Nothing else in initialize uses this provider; only provideGlideOkHttpClient reads it, so
    // assigning it last breaks no dependency.
    this.provideGlideOkHttpClientProvider =
        DoubleCheck.provider(
            LoggingClientFactory.create(builder.networkModule, loggingInterceptorProvider));
  }

  @Override
  public OkHttpClient provideGlideOkHttpClient() {
    // The first call builds the client, and every later call returns that same instance.
    return provideGlideOkHttpClientProvider.get();
  }

  @Override
  public void inject(CategoryActivity categoryActivity) {
    categoryActivityMembersInjector.injectMembers(categoryActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(LiveActivity liveActivity) {
    liveActivityMembersInjector.injectMembers(liveActivity);
  }

  @Override
  public void inject(LiveEndActivity liveEndActivity) {
    liveEndActivityMembersInjector.injectMembers(liveEndActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(MyCoinsActivity myCoinsActivity) {
    myCoinsActivityMembersInjector.injectMembers(myCoinsActivity);
  }

  @Override
  public void inject(TopupCoinsActivity topupCoinsActivity) {
    // The no-op injector leaves the activity's fields untouched. TopupCoins, EditCareer, EditDob,
    // EditEducation, EditHometown and Level all take this path, so none of them receive anything
    // from this graph.
    MembersInjectors.<TopupCoinsActivity>noOp().injectMembers(topupCoinsActivity);
  }

  @Override
  public void inject(EditProfileActivity editProfileActivity) {
    editProfileActivityMembersInjector.injectMembers(editProfileActivity);
  }

  @Override
  public void inject(EditBioActivity editBioActivity) {
    editBioActivityMembersInjector.injectMembers(editBioActivity);
  }

  @Override
  public void inject(EditCareerActivity editCareerActivity) {
    MembersInjectors.<EditCareerActivity>noOp().injectMembers(editCareerActivity);
  }

  @Override
  public void inject(EditDobActivity editDobActivity) {
    MembersInjectors.<EditDobActivity>noOp().injectMembers(editDobActivity);
  }

  @Override
  public void inject(EditEducationActivity editEducationActivity) {
    MembersInjectors.<EditEducationActivity>noOp().injectMembers(editEducationActivity);
  }

  @Override
  public void inject(EditGenderActivity editGenderActivity) {
    editGenderActivityMembersInjector.injectMembers(editGenderActivity);
  }

  @Override
  public void inject(EditHometownActivity editHometownActivity) {
    MembersInjectors.<EditHometownActivity>noOp().injectMembers(editHometownActivity);
  }

  @Override
  public void inject(EditNameActivity editNameActivity) {
    editNameActivityMembersInjector.injectMembers(editNameActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(FollowersActivity followersActivity) {
    followersActivityMembersInjector.injectMembers(followersActivity);
  }

  @Override
  public void inject(FriendsActivity myFriendsActivity) {
    friendsActivityMembersInjector.injectMembers(myFriendsActivity);
  }

  @Override
  public void inject(MyGoldActivity myGoldActivity) {
    myGoldActivityMembersInjector.injectMembers(myGoldActivity);
  }

  @Override
  public void inject(IncomeActivity incomeActivity) {
    incomeActivityMembersInjector.injectMembers(incomeActivity);
  }

  @Override
  public void inject(LevelActivity levelActivity) {
    MembersInjectors.<LevelActivity>noOp().injectMembers(levelActivity);
  }

  @Override
  public void inject(MoreProfileActivity moreProfileActivity) {
    moreProfileActivityMembersInjector.injectMembers(moreProfileActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityMembersInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(SubSettingsActivity subSettingsActivity) {
    subSettingsActivityMembersInjector.injectMembers(subSettingsActivity);
  }

  @Override
  public void inject(SignInActivity signInActivity) {
    signInActivityMembersInjector.injectMembers(signInActivity);
  }

  @Override
  public void inject(SignUpActivity signUpActivity) {
    signUpActivityMembersInjector.injectMembers(signUpActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(WatchActivity watchActivity) {
    watchActivityMembersInjector.injectMembers(watchActivity);
  }

  @Override
  public void inject(WatchEndActivity watchEndActivity) {
    watchEndActivityMembersInjector.injectMembers(watchEndActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  @Override
  public File provideCacheFile() {
    // On its first call this resolves cacheDir and then cacheFile. It returns the instance the
    // Cache also uses.
    return cacheFileProvider.get();
  }

  /**
   * All four modules are required.
   */
  public static final class Builder {
    /**
     * All four module fields start as null. build() checks them in this field order and stops at
     * the first one missing.
     */
    private NetworkModule networkModule;

    private ServiceModule serviceModule;

    private ContextModule contextModule;

    private WowzaModule wowzaModule;

    /**
     * Private, so a Builder is obtained only through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * The checks stop at the first unset module. For example, with both ServiceModule and
     * WowzaModule missing, the exception names ServiceModule only.
     */
    public AppComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (wowzaModule == null) {
        throw new IllegalStateException(WowzaModule.class.getCanonicalName() + " must be set");
      }
      // initialize reads the module fields once. Setters called later on this same Builder do not
      // reach the returned component, and calling build() again creates a separate component with
      // its own singletons.
      return new DaggerAppComponent(this);
    }

    public Builder setContextModule(ContextModule contextModule) {
      // checkNotNull throws NullPointerException right away, so a null module fails at the setter
      // instead of at build().
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Applies the same null check. Within this graph, only the WowzaGoCoder binding, and so only
     * LiveActivity, reads this module.
     */
    public Builder setWowzaModule(WowzaModule wowzaModule) {
      this.wowzaModule = Preconditions.checkNotNull(wowzaModule);
      return this;
    }

    /**
     * Stored as networkModule. It feeds the interceptors, cache, clients, Gson, Retrofit, network
     * calls and the PubNubFactory binding.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Stored as serviceModule. It feeds Prefs, ConnectivityChecker and NotificationSettings.
     */
    public Builder setServiceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
