/*
 * Builds the OkHttp Cache for Dagger. get() takes a File from cacheFileProvider and passes it to
 * NetworkModule.provideCache, which makes a cache of at most 10 MiB in that folder.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> cacheFileProvider;

  public CacheFactory(NetworkModule module, Provider<File> cacheFileProvider) {
    assert module != null;
    this.module = module;
    assert cacheFileProvider != null;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    // The file is fetched anew on every call, and the module builds a new Cache from it; a null
    // Cache throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCache(cacheFileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(NetworkModule module, Provider<File> cacheFileProvider) {
    return new CacheFactory(module, cacheFileProvider);
  }
}
