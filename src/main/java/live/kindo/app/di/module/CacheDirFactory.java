/*
 * Exposes NetworkModule.provideCacheDir as a Dagger Factory of File; get() asks the module on each
 * call and caches nothing itself.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class CacheDirFactory implements Factory<File> {
  private final NetworkModule module;

  public CacheDirFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public File get() {
    // A null directory throws NullPointerException here, before any code that needs the cache
    // folder gets it.
    return Preconditions.checkNotNull(
        module.provideCacheDir(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(NetworkModule module) {
    return new CacheDirFactory(module);
  }
}
