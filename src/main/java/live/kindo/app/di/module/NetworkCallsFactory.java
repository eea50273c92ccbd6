/*
 * Supplies NetworkCalls. It takes the NetworkService from networkServiceProvider and passes it to
 * NetworkModule.provideNetworkCalls, which wraps it in a new NetworkCalls. This is the last step
 * of the module's chain: client and Gson feed Retrofit, Retrofit creates NetworkService, and
 * NetworkService goes in here.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkService;

public final class NetworkCallsFactory implements Factory<NetworkCalls> {
  private final NetworkModule module;

  private final Provider<NetworkService> networkServiceProvider;

  public NetworkCallsFactory(NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    assert module != null;
    this.module = module;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkCalls get() {
    return Preconditions.checkNotNull(
        module.provideNetworkCalls(networkServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkCalls> create(NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    return new NetworkCallsFactory(module, networkServiceProvider);
  }
}
