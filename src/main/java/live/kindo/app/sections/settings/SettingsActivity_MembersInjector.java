/*
 * Sets the @Inject Prefs field of SettingsActivity from a provider and asks it for a value on
 * every injectMembers call. A null target throws a NullPointerException. The constructor's null
 * check runs only when assertions are enabled.
 */
package live.kindo.app.sections.settings;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.storage.Prefs;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<Prefs> sessionProvider;

  public SettingsActivity_MembersInjector(Provider<Prefs> sessionProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<Prefs> sessionProvider) {
    return new SettingsActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = sessionProvider.get();
  }
}
