/*
 * Supplies NotificationSettings. get() fetches Prefs from prefsProvider and passes it to
 * ServiceModule.provideNotificationSettings, which wraps it in a new NotificationSettings. This
 * factory and AuthInterceptorFactory both depend on a Prefs provider.
 */
package live.kindo.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import live.kindo.app.storage.NotificationSettings;
import live.kindo.app.storage.Prefs;

public final class NotificationSettingsFactory implements Factory<NotificationSettings> {
  private final ServiceModule module;

  private final Provider<Prefs> prefsProvider;

  public NotificationSettingsFactory(ServiceModule module, Provider<Prefs> prefsProvider) {
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotificationSettings get() {
    // Prefs is fetched before the module is called; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNotificationSettings(prefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationSettings> create(ServiceModule module, Provider<Prefs> prefsProvider) {
    return new NotificationSettingsFactory(module, prefsProvider);
  }
}
