/*
 * Dagger members injector that fills MyCoinsActivity's api and connectionChecker fields from two
 * providers. create builds an instance. injectMembers, called by the component, delegates to
 * injectFields. injectFields takes one value from each provider on every call, so each injection
 * gets whatever the provider returns at that moment.
 */
package live.kindo.app.sections.profile.coins;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;

public final class MyCoinsActivityMembersInjector implements MembersInjector<MyCoinsActivity> {
  private final Provider<NetworkCalls> apiProvider;
  private final Provider<ConnectivityChecker> connectionCheckerProvider;

  public MyCoinsActivityMembersInjector(
      Provider<NetworkCalls> apiProvider, Provider<ConnectivityChecker> connectionCheckerProvider) {
    // Assertions only run when enabled; otherwise a null provider goes unnoticed until
    // injectFields calls get() on it.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert connectionCheckerProvider != null;
    this.connectionCheckerProvider = connectionCheckerProvider;
  }

  public static MembersInjector<MyCoinsActivity> create(
      Provider<NetworkCalls> apiProvider, Provider<ConnectivityChecker> connectionCheckerProvider) {
    return new MyCoinsActivityMembersInjector(apiProvider, connectionCheckerProvider);
  }

  @Override
  public void injectMembers(MyCoinsActivity instance) {
    injectFields(instance);
  }

  public void injectFields(MyCoinsActivity instance) {
    // A null activity fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity's fields are package-private, which is why this class sits in the same package.
    instance.api = apiProvider.get();
    instance.connectionChecker = connectionCheckerProvider.get();
  }
}
