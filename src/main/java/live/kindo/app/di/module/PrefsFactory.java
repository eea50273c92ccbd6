/*
 * Supplies Prefs by calling ServiceModule.providePrefs, which builds it from the module's Context.
 * AuthInterceptorFactory and NotificationSettingsFactory take Prefs through a Provider, which this
 * factory can fill.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import live.kindo.app.storage.Prefs;

public final class PrefsFactory implements Factory<Prefs> {
  private final ServiceModule module;

  public PrefsFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Prefs get() {
    return Preconditions.checkNotNull(
        module.providePrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Prefs> create(ServiceModule module) {
    return new PrefsFactory(module);
  }
}
