/*
 * Fills LoginActivity's three injected fields: the connectivity checker, the preferences store and
 * the network calls. Each injectMembers call takes one value from each provider given at
 * construction. create only wraps the constructor. Because LoginPresenter and LoginProfileCallback
 * use these fields, injection must happen in initViews before the presenter is built or the
 * Facebook flow starts.
 */
package live.kindo.app.sections.login;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ConnectivityChecker> connectivityProvider;

  private final Provider<Prefs> userPrefsProvider;

  private final Provider<NetworkCalls> apiServiceProvider;

  public LoginActivity_MembersInjector(
      Provider<ConnectivityChecker> connectivityProvider,
      Provider<Prefs> userPrefsProvider,
      Provider<NetworkCalls> apiServiceProvider) {
    // The assert statements only run when assertions are enabled, so a null provider is otherwise
    // stored unchecked.
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ConnectivityChecker> connectivityProvider,
      Provider<Prefs> userPrefsProvider,
      Provider<NetworkCalls> apiServiceProvider) {
    return new LoginActivity_MembersInjector(connectivityProvider, userPrefsProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The fields are assigned directly, so they must stay non-private on LoginActivity.
    instance.connectivity = connectivityProvider.get();
    instance.userPrefs = userPrefsProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
