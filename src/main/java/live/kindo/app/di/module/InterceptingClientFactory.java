/*
 * Supplies the main OkHttpClient. get() gathers the logging interceptor, the AuthInterceptor and
 * the Cache from three providers and hands them to NetworkModule.provideOkHttpClient. Of the
 * module's three OkHttpClient methods, that is the only one that adds AuthInterceptor, so this
 * client attaches the bearer token before logging and caching.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.kindo.app.network.AuthInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class InterceptingClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * The AuthInterceptor it yields reads the token from Prefs on every request, not once at
   * construction.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public InterceptingClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider, Provider<Cache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert authInterceptorProvider != null;
    this.authInterceptorProvider = authInterceptorProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are fetched in the module method's order: logging, auth, cache; a null client
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(loggingInterceptorProvider.get(), authInterceptorProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider, Provider<Cache> cacheProvider) {
    return new InterceptingClientFactory(module, loggingInterceptorProvider, authInterceptorProvider, cacheProvider);
  }
}
