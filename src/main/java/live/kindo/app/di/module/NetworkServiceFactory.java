/*
 * Supplies NetworkService. get() takes a Retrofit from retrofitProvider and passes it to
 * NetworkModule.provideNetworkService, which calls retrofit.create to get an implementation of the
 * interface.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.kindo.app.network.NetworkService;

import retrofit2.Retrofit;

public final class NetworkServiceFactory implements Factory<NetworkService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkService get() {
    // Retrofit is fetched on each call, so the service uses whatever base URL and client that
    // Retrofit carries; null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNetworkService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkService> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkServiceFactory(module, retrofitProvider);
  }
}
