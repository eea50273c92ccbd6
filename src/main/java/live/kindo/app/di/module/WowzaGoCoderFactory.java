/*
 * Supplies WowzaGoCoder by calling WowzaModule.provideWowzaGoCoder, which may return null.
 */
package live.kindo.app.di.module;

import com.lanteza.gocoder.sdk.api.WowzaGoCoder;

import dagger.internal.Factory;

public final class WowzaGoCoderFactory implements Factory<WowzaGoCoder> {
  private final WowzaModule module;

  public WowzaGoCoderFactory(WowzaModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WowzaGoCoder get() {
    // Unlike the other factories, there is no null check here, because the module method is
    // @Nullable; callers must handle null.
    return module.provideWowzaGoCoder();
  }

  public static Factory<WowzaGoCoder> create(WowzaModule module) {
    return new WowzaGoCoderFactory(module);
  }
}
