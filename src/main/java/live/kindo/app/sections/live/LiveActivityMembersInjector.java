/*
 * Fills the dependency fields of a LiveActivity from six providers held by this Dagger
 * MembersInjector. The constructor or create() stores the providers, and injectMembers() or
 * injectActivity() then copies one value from each provider straight into the matching field on
 * the activity. Nothing else here sets those fields, so injection has to run before the activity
 * reads them.
 */
package live.kindo.app.sections.live;

import com.pubnub.api.PubNub;
import com.lanteza.gocoder.sdk.api.WowzaGoCoder;

import dagger.MembersInjector;

import javax.inject.Provider;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;
import live.kindo.app.storage.ViewAnimator;

public final class LiveActivityMembersInjector implements MembersInjector {
  private final Provider<NetworkCalls> networkService;
  private final Provider<Prefs> profileStore;
  private final Provider<ViewAnimator> slideAnimator;
  private final Provider<PubNub> pubNub;
  private final Provider<WowzaGoCoder> goCoder;
  private final Provider<ConnectivityChecker> connectivity;

  /**
   * These asserts only run when Java assertions are enabled. Otherwise a null provider is stored
   * without complaint and fails with a NullPointerException at its first get() during injection.
   */
  public LiveActivityMembersInjector(Provider<NetworkCalls> networkService, Provider<Prefs> profileStore, Provider<ViewAnimator> slideAnimator, Provider<PubNub> pubNub, Provider<WowzaGoCoder> goCoder, Provider<ConnectivityChecker> connectivity) {  
    assert networkService != null;
    this.networkService = networkService;  
    assert profileStore != null;
    this.profileStore = profileStore;  
    assert slideAnimator != null;
    this.slideAnimator = slideAnimator;  
    assert pubNub != null;
    this.pubNub = pubNub;  
    assert goCoder != null;
    this.goCoder = goCoder;  
    assert connectivity != null;
    this.connectivity = connectivity;
  }

  public static MembersInjector<LiveActivity> create(Provider<NetworkCalls> networkService, Provider<Prefs> profileStore, Provider<ViewAnimator> slideAnimator, Provider<PubNub> pubNub, Provider<WowzaGoCoder> goCoder, Provider<ConnectivityChecker> connectivity) {  
    return new LiveActivityMembersInjector(networkService, profileStore, slideAnimator, pubNub, goCoder, connectivity);
  }

  /**
   * Each call asks every provider for a value again. Whether that value is a fresh instance or a
   * shared one depends on how each provider is scoped, not on this class.
   */
  public void injectActivity(LiveActivity activity) {  
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names differ from the fields they fill. The pairing is by type, for example the
    // Prefs provider profileStore fills prefs.
    activity.networkClient = networkService.get();
    activity.prefs = profileStore.get();
    activity.slideAnimator = slideAnimator.get();
    activity.pubNub = pubNub.get();
    activity.goCoder = goCoder.get();
    activity.connectivity = connectivity.get();
  }

  @Override
  public void injectMembers(Object object) {
    // Passing anything that is not a LiveActivity throws ClassCastException before any field is
    // touched.
    injectActivity((LiveActivity) object);
  }
}
