/*
 * Supplies the OkHttpClient from NetworkModule.provideGlideOkHttpClient, which has only the
 * logging interceptor. It has no Cache and no AuthInterceptor, so responses are not stored on disk
 * and no bearer token is attached.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public LoggingClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor comes from loggingInterceptorProvider on each call; a null client throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGlideOkHttpClient(loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new LoggingClientFactory(module, loggingInterceptorProvider);
  }
}
