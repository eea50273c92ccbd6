/*
 * Fills the three injected fields of EditNameActivity, the network calls, the preference store and
 * the connectivity checker, from the providers given at construction, as a dagger MembersInjector.
 * create and the constructor only store the providers, and injectMembers hands each instance on to
 * injectActivity.
 */
package live.kindo.app.sections.profile.edit.name;

import javax.inject.Provider;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

/**
 * Injects the dependencies of {@link EditNameActivity}.
 */
public final class EditNameActivityInjector implements dagger.MembersInjector<EditNameActivity> {
  private final Provider<NetworkCalls> apiProvider;

  private final Provider<Prefs> preferenceStoreProvider;

  private final Provider<ConnectivityChecker> networkCheckerProvider;

  public EditNameActivityInjector(
      Provider<NetworkCalls> apiProvider,
      Provider<Prefs> preferenceStoreProvider,
      Provider<ConnectivityChecker> networkCheckerProvider) {
    // These checks only run when assertions are enabled; otherwise a null provider is only noticed
    // when injectActivity calls get on it.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  @Override
  public void injectMembers(EditNameActivity instance) {
    injectActivity(instance);
  }

  public static dagger.MembersInjector<EditNameActivity> create(
      Provider<NetworkCalls> apiProvider,
      Provider<Prefs> preferenceStoreProvider,
      Provider<ConnectivityChecker> networkCheckerProvider) {
    // Argument order matches the constructor: network calls, then preference store, then
    // connectivity checker.
    return new EditNameActivityInjector(
        apiProvider, preferenceStoreProvider, networkCheckerProvider);
  }

  public void injectActivity(EditNameActivity instance) {
    if (instance == null) {
      // Fails at once on a null target, before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every injection, so each activity gets whatever instance
    // their scope hands out. The preference store set here is the one showProfile later writes the
    // user name to.
    instance.apiService = apiProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.networkChecker = networkCheckerProvider.get();
  }
}
