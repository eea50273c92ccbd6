/*
 * Supplies AuthInterceptor objects to Dagger. get() takes the current Prefs from prefsProvider and
 * passes it to NetworkModule.provideAuthInterceptor. The static create method and the constructor
 * build the same factory.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.kindo.app.network.AuthInterceptor;
import live.kindo.app.storage.Prefs;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  private final Provider<Prefs> prefsProvider;

  public AuthInterceptorFactory(NetworkModule module, Provider<Prefs> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Prefs is fetched before the module is called, on every get(); a null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideAuthInterceptor(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthInterceptor> create(NetworkModule module, Provider<Prefs> prefsProvider) {
    return new AuthInterceptorFactory(module, prefsProvider);
  }
}
