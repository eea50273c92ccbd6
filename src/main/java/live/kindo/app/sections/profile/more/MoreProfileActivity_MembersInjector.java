/*
 * Fills the three @Inject fields of MoreProfileActivity from providers. The constructor and create
 * only store the providers. injectMembers asks each provider for a value on every call, so each
 * injection gets whatever instance the provider returns at that moment.
 */
package live.kindo.app.sections.profile.more;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public final class MoreProfileActivity_MembersInjector implements MembersInjector<MoreProfileActivity> {
  private final Provider<NetworkCalls> apiServiceProvider;

  private final Provider<Prefs> sessionProvider;

  private final Provider<ConnectivityChecker> networkCheckerProvider;

  public MoreProfileActivity_MembersInjector(
      Provider<NetworkCalls> apiServiceProvider,
      Provider<Prefs> sessionProvider,
      Provider<ConnectivityChecker> networkCheckerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, at get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  public static MembersInjector<MoreProfileActivity> create(
      Provider<NetworkCalls> apiServiceProvider,
      Provider<Prefs> sessionProvider,
      Provider<ConnectivityChecker> networkCheckerProvider) {
    return new MoreProfileActivity_MembersInjector(
        apiServiceProvider, sessionProvider, networkCheckerProvider);
  }

  @Override
  public void injectMembers(MoreProfileActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.session = sessionProvider.get();
    instance.networkChecker = networkCheckerProvider.get();
  }
}
