/*
 * Dagger members injector that sets FollowersActivity's injected NetworkCalls and
 * ConnectivityChecker fields. It assigns the package-private fields directly, so it must stay in
 * the activity's package.
 */
package live.kindo.app.sections.profile.followers;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;

public final class FollowersMembersInjector implements MembersInjector<FollowersActivity> {
  private final Provider<NetworkCalls> apiServiceProvider;

  private final Provider<ConnectivityChecker> networkMonitorProvider;

  public FollowersMembersInjector(Provider<NetworkCalls> apiServiceProvider, Provider<ConnectivityChecker> networkMonitorProvider) {  
    // Checked only when assertions are enabled at runtime.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<FollowersActivity> create(Provider<NetworkCalls> apiServiceProvider, Provider<ConnectivityChecker> networkMonitorProvider) {  
      return new FollowersMembersInjector(apiServiceProvider, networkMonitorProvider);
  }

  @Override
  public void injectMembers(FollowersActivity instance) {  
    // A null activity fails fast with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried on each injectMembers call, and whether activities share an
    // instance depends on the providers' scope.
    instance.apiService = apiServiceProvider.get();
    instance.networkMonitor = networkMonitorProvider.get();
  }
}
