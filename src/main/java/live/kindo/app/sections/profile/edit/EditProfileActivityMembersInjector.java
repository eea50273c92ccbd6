/*
 * Sets EditProfileActivity's four @Inject fields from Provider instances. The app component builds
 * the injector with create, and injectMembers then copies one value from each provider into the
 * matching field of a given activity. Because the fields are package-private, the injector sits in
 * the same package as the activity.
 */
package live.kindo.app.sections.profile.edit;

import javax.inject.Provider;

import dagger.MembersInjector;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

import retrofit2.Retrofit;

public final class EditProfileActivityMembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<NetworkCalls> apiServiceProvider;

  private final Provider<Prefs> prefsManagerProvider;

  private final Provider<ConnectivityChecker> networkCheckerProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public EditProfileActivityMembersInjector(
      Provider<NetworkCalls> apiServiceProvider,
      Provider<Prefs> prefsManagerProvider,
      Provider<ConnectivityChecker> networkCheckerProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<NetworkCalls> apiServiceProvider,
      Provider<Prefs> prefsManagerProvider,
      Provider<ConnectivityChecker> networkCheckerProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    // Equivalent to the constructor, but typed as the MembersInjector interface for the caller.
    return new EditProfileActivityMembersInjector(
        apiServiceProvider, prefsManagerProvider, networkCheckerProvider, retrofitBuilderProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // Rejects a null activity up front with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each provider once per injection, so each injected activity receives whatever
    // instance its provider returns.
    instance.apiService = apiServiceProvider.get();
    instance.prefsManager = prefsManagerProvider.get();
    instance.networkChecker = networkCheckerProvider.get();
    instance.retrofitBuilder = retrofitBuilderProvider.get();
  }
}
