/*
 * Turns the cache directory into the HTTP cache folder. get() takes the directory from
 * cacheDirProvider, and NetworkModule.provideCacheFile returns its "http" subfolder as a File
 * path, which may not exist yet.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<File> cacheDirProvider;

  public CacheFileFactory(NetworkModule module, Provider<File> cacheDirProvider) {
    assert module != null;
    this.module = module;
    assert cacheDirProvider != null;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public File get() {
    // For example, a directory ".../cache" yields ".../cache/http"; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCacheFile(cacheDirProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(NetworkModule module, Provider<File> cacheDirProvider) {
    return new CacheFileFactory(module, cacheDirProvider);
  }
}
