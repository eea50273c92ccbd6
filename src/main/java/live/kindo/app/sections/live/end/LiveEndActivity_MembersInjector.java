/*
 * Fills the two injected fields of LiveEndActivity from the providers it was built with. create
 * only wraps the constructor, and injectMembers pulls one fresh value from each provider per call.
 * The activity's initViews reaches this through the app component's inject, so the network and
 * animation helpers are only usable after that call.
 */
package live.kindo.app.sections.live.end;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ViewAnimator;

public final class LiveEndActivity_MembersInjector implements MembersInjector<LiveEndActivity> {
  private final Provider<NetworkCalls> networkServiceProvider;

  private final Provider<ViewAnimator> viewAnimatorProvider;

  public LiveEndActivity_MembersInjector(
      Provider<NetworkCalls> networkServiceProvider,
      Provider<ViewAnimator> viewAnimatorProvider) {
    // The assert statements only run when assertions are enabled, so on a normal run a null
    // provider is stored unchecked and fails later at get.
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert viewAnimatorProvider != null;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  public static MembersInjector<LiveEndActivity> create(
      Provider<NetworkCalls> networkServiceProvider,
      Provider<ViewAnimator> viewAnimatorProvider) {
    return new LiveEndActivity_MembersInjector(networkServiceProvider, viewAnimatorProvider);
  }

  @Override
  public void injectMembers(LiveEndActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.networkService = networkServiceProvider.get();
    instance.viewAnimator = viewAnimatorProvider.get();
  }
}
