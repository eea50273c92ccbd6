/*
 * Sets the three injected fields of a WatchEndActivity from providers, taking a new get() from
 * each provider on every injectMembers call. The constructor checks for non-null providers only
 * through assert, which runs only when assertions are enabled. injectMembers rejects a null
 * activity with a NullPointerException. The activity's fields are package-private so this class
 * can set them directly.
 */
package live.kindo.app.sections.watch.end;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public final class WatchEndMembersInjector implements MembersInjector<WatchEndActivity> {
  private final Provider<NetworkCalls> apiServiceProvider;
  private final Provider<ConnectivityChecker> connectivityProvider;
  private final Provider<Prefs> sessionPreferencesProvider;

  public WatchEndMembersInjector(
      Provider<NetworkCalls> apiServiceProvider,
      Provider<ConnectivityChecker> connectivityProvider,
      Provider<Prefs> sessionPreferencesProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert sessionPreferencesProvider != null;
    this.sessionPreferencesProvider = sessionPreferencesProvider;
  }

  public static MembersInjector<WatchEndActivity> create(
      Provider<NetworkCalls> apiServiceProvider,
      Provider<ConnectivityChecker> connectivityProvider,
      Provider<Prefs> sessionPreferencesProvider) {
    return new WatchEndMembersInjector(
        apiServiceProvider, connectivityProvider, sessionPreferencesProvider);
  }

  @Override
  public void injectMembers(WatchEndActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared instance or a new one depends on each provider's scope.
    instance.apiService = apiServiceProvider.get();
    instance.connectivity = connectivityProvider.get();
    instance.sessionPreferences = sessionPreferencesProvider.get();
  }
}
