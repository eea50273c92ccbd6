/*
 * Dagger members injector that fills the four service fields of a WatchActivity from their
 * providers. create builds one, and injectMembers delegates to injectWatchActivity. Every
 * injection asks each provider again, so whether instances are shared is decided by the providers.
 */
package live.kindo.app.sections.watch;

import com.pubnub.api.PubNub;

import dagger.MembersInjector;

import javax.inject.Provider;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public final class WatchActivityMembersInjector implements MembersInjector<WatchActivity> {
    private final Provider<NetworkCalls> apiProvider;
    private final Provider<PubNub> pubnubProvider;
    private final Provider<Prefs> preferencesProvider;
    private final Provider<ConnectivityChecker> connectivityProvider;

    public WatchActivityMembersInjector(Provider<NetworkCalls> apiProvider, Provider<PubNub> pubnubProvider, Provider<Prefs> preferencesProvider, Provider<ConnectivityChecker> connectivityProvider) {
        // These checks only run when JVM assertions are enabled; otherwise a null provider fails
        // later, at get() during injection.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert pubnubProvider != null;
        this.pubnubProvider = pubnubProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert connectivityProvider != null;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public void injectMembers(WatchActivity instance) {
        injectWatchActivity(instance);
    }

    public static MembersInjector<WatchActivity> create(Provider<NetworkCalls> apiProvider, Provider<PubNub> pubnubProvider, Provider<Prefs> preferencesProvider, Provider<ConnectivityChecker> connectivityProvider) {
        return new WatchActivityMembersInjector(apiProvider, pubnubProvider, preferencesProvider, connectivityProvider);
    }

    public void injectWatchActivity(WatchActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiService = apiProvider.get();
            instance.pubNub = pubnubProvider.get();
            instance.prefs = preferencesProvider.get();
            instance.connectivity = connectivityProvider.get();
        }
    }
}
