/*
 * Dagger members injector for SubSettingsActivity. injectMembers writes the provider's
 * NotificationSettings into the activity's package-visible preferences field and throws
 * NullPointerException for a null activity. The constructor's assert is only checked when
 * assertions are enabled.
 */
package live.kindo.app.sections.settings.subsettings;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.storage.NotificationSettings;

public final class SubSettingsActivityMembersInjector implements MembersInjector<SubSettingsActivity> {

  private final Provider<NotificationSettings> preferencesProvider;

  public SubSettingsActivityMembersInjector(Provider<NotificationSettings> preferencesProvider) {  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SubSettingsActivity> create(Provider<NotificationSettings> preferencesProvider) {
    return new SubSettingsActivityMembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SubSettingsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Calls get() on each injection, so whether activities share one instance depends on the
    // provider's scope.
    instance.preferences = preferencesProvider.get();

  }
}
