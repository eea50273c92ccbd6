/*
 * Supplies the "cachedOkHttpClient" variant of OkHttpClient. get() pulls a logging interceptor and
 * a Cache from their providers and passes both to NetworkModule.provideCachedOkHttpClient. That
 * client is built without AuthInterceptor, so it adds no bearer token to requests.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class CachedClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public CachedClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are fetched anew on each get(), in the module method's parameter order,
    // and the module builds a new client from them; null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCachedOkHttpClient(loggingInterceptorProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider) {
    return new CachedClientFactory(module, loggingInterceptorProvider, cacheProvider);
  }
}
