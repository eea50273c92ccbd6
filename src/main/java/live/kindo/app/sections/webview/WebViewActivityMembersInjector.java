/*
 * Fills WebViewActivity's injected field. The constructor, or create, stores a Prefs provider, and
 * each injectMembers call asks that provider for an instance and assigns it to the activity's
 * prefs field.
 */
package live.kindo.app.sections.webview;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.storage.Prefs;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<Prefs> prefsProvider;

  public WebViewActivityMembersInjector(Provider<Prefs> prefsProvider) {
    // This check runs only when Java assertions are enabled. Without them a null provider is
    // stored and fails later, in injectMembers.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<Prefs> prefsProvider) {
    return new WebViewActivityMembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
  }
}
