/*
 * Dagger member injector for HomeActivity: it keeps one Provider for each of the three injected
 * fields, and on injectMembers it fetches a value from each and writes it straight into the
 * activity's fields.
 */
package live.kindo.app.sections.home;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public final class HomeActivityInjector implements MembersInjector<HomeActivity> {
  private final Provider<ConnectivityChecker> connectivityProvider;
  private final Provider<NetworkCalls> apiClientProvider;
  private final Provider<Prefs> preferencesProvider;

  public HomeActivityInjector(Provider<ConnectivityChecker> connectivityProvider,
      Provider<NetworkCalls> apiClientProvider, Provider<Prefs> preferencesProvider) {
    // These asserts only run with Java assertions enabled; otherwise a null provider is kept and
    // fails at get() during injection.
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<ConnectivityChecker> connectivityProvider,
      Provider<NetworkCalls> apiClientProvider, Provider<Prefs> preferencesProvider) {
    return new HomeActivityInjector(connectivityProvider, apiClientProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectFields(instance);
  }

  public void injectFields(HomeActivity instance) {
    // Reports a null activity with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call supplies the value; whether it is shared or newly made depends on the
    // provider.
    instance.connectivity = connectivityProvider.get();
    instance.apiClient = apiClientProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
