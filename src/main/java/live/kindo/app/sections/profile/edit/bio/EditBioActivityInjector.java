/*
 * Fills the two injected fields of EditBioActivity from the providers given at construction, as a
 * dagger MembersInjector. create and the constructor only store the providers, and injectMembers
 * hands each instance on to injectActivity.
 */
package live.kindo.app.sections.profile.edit.bio;

import javax.inject.Provider;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;

/**
 * Injects the dependencies of {@link EditBioActivity}.
 */
public final class EditBioActivityInjector implements dagger.MembersInjector<EditBioActivity> {
  private final Provider<NetworkCalls> apiProvider;

  private final Provider<ConnectivityChecker> networkCheckerProvider;

  public EditBioActivityInjector(
      Provider<NetworkCalls> apiProvider, Provider<ConnectivityChecker> networkCheckerProvider) {
    // These checks only run when assertions are enabled; otherwise a null provider is only noticed
    // when injectActivity calls get on it.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  @Override
  public void injectMembers(EditBioActivity instance) {
    injectActivity(instance);
  }

  public static dagger.MembersInjector<EditBioActivity> create(
      Provider<NetworkCalls> apiProvider, Provider<ConnectivityChecker> networkCheckerProvider) {
    return new EditBioActivityInjector(
        apiProvider, networkCheckerProvider);
  }

  public void injectActivity(EditBioActivity instance) {
    if (instance == null) {
      // Fails at once on a null target, before any provider is asked for a value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every injection, so each activity gets whatever instance
    // their scope hands out.
    instance.apiService = apiProvider.get();
    instance.networkChecker = networkCheckerProvider.get();
  }
}
