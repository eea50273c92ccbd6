/*
 * Dagger members injector for FriendsActivity. It pulls one NetworkCalls and one
 * ConnectivityChecker from its providers and writes them into the activity's package-private
 * fields, so it must share that package.
 */
package live.kindo.app.sections.profile.friends;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;

public final class FriendsMembersInjector implements MembersInjector<FriendsActivity> {
  private final Provider<NetworkCalls> apiServiceProvider;

  private final Provider<ConnectivityChecker> networkMonitorProvider;

  public FriendsMembersInjector(Provider<NetworkCalls> apiServiceProvider, Provider<ConnectivityChecker> networkMonitorProvider) {  
    // Evaluated only with assertions enabled; otherwise a null provider is stored as is.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<FriendsActivity> create(Provider<NetworkCalls> apiServiceProvider, Provider<ConnectivityChecker> networkMonitorProvider) {  
      return new FriendsMembersInjector(apiServiceProvider, networkMonitorProvider);
  }

  @Override
  public void injectMembers(FriendsActivity instance) {  
    // Rejects a null activity with NullPointerException before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the providers again.
    instance.apiService = apiServiceProvider.get();
    instance.networkMonitor = networkMonitorProvider.get();
  }
}
