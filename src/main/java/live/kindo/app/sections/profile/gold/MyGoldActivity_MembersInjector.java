/*
 * Dagger MembersInjector that fills MyGoldActivity's two @Inject fields, apiService and
 * connectionChecker, from providers passed in at construction. create is a static factory around
 * that constructor. injectMembers asks each provider for a value every time it runs.
 */
package live.kindo.app.sections.profile.gold;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;

public final class MyGoldActivity_MembersInjector implements MembersInjector<MyGoldActivity> {
  private final Provider<NetworkCalls> networkServiceProvider;
  private final Provider<ConnectivityChecker> connectionCheckerProvider;

  public MyGoldActivity_MembersInjector(Provider<NetworkCalls> networkServiceProvider, Provider<ConnectivityChecker> connectionCheckerProvider) {  
    // These null checks only run when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later at get().
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert connectionCheckerProvider != null;
    this.connectionCheckerProvider = connectionCheckerProvider;
  }

  public static MembersInjector<MyGoldActivity> create(Provider<NetworkCalls> networkServiceProvider, Provider<ConnectivityChecker> connectionCheckerProvider) {  
      return new MyGoldActivity_MembersInjector(networkServiceProvider, connectionCheckerProvider);
  }

  @Override
  public void injectMembers(MyGoldActivity instance) {  
    // A null activity is rejected with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the fields are package-private and this class is in the
    // activity's package.
    instance.apiService = networkServiceProvider.get();
    instance.connectionChecker = connectionCheckerProvider.get();
  }
}
