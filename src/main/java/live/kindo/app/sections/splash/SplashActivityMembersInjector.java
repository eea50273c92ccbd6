/*
 * Fills SplashActivity's three injected fields from providers supplied at construction. create
 * only wraps the constructor, and injectMembers pulls one value from each provider and assigns it
 * straight onto the activity's fields, so those fields must stay visible to this package rather
 * than private.
 */
package live.kindo.app.sections.splash;

import javax.inject.Provider;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
  private final Provider<NetworkCalls> networkServiceProvider;

  private final Provider<ConnectivityChecker> connectivityProvider;

  private final Provider<Prefs> preferencesProvider;

  public SplashActivityMembersInjector(
      Provider<NetworkCalls> networkServiceProvider,
      Provider<ConnectivityChecker> connectivityProvider,
      Provider<Prefs> preferencesProvider) {
    // These null checks only run when JVM assertions are enabled; otherwise the providers are
    // stored as given.
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static dagger.MembersInjector<SplashActivity> create(
      Provider<NetworkCalls> networkServiceProvider,
      Provider<ConnectivityChecker> connectivityProvider,
      Provider<Prefs> preferencesProvider) {
    return new SplashActivityMembersInjector(
        networkServiceProvider, connectivityProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected before any provider is queried, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so whether instances are shared depends on how
    // the provider scopes them.
    instance.networkService = networkServiceProvider.get();
    instance.connectivity = connectivityProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
