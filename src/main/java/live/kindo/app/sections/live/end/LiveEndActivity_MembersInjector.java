package live.kindo.app.sections.live.end;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ViewAnimator;

/**
 * Writes the two injected fields of LiveEndActivity. They are package-private, and this class sits
 * in the same package, so it can set them.
 */
public final class LiveEndActivity_MembersInjector implements MembersInjector<LiveEndActivity> {
  private final Provider<NetworkCalls> networkServiceProvider;

  private final Provider<ViewAnimator> sessionStoreProvider;

  public LiveEndActivity_MembersInjector(
      Provider<NetworkCalls> networkServiceProvider,
      Provider<ViewAnimator> sessionStoreProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<LiveEndActivity> create(
      Provider<NetworkCalls> networkServiceProvider,
      Provider<ViewAnimator> sessionStoreProvider) {
    return new LiveEndActivity_MembersInjector(networkServiceProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(LiveEndActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Each provider is asked once per injection.
    instance.networkService = networkServiceProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
  }
}
