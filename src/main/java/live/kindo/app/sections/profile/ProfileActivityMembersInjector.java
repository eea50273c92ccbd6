/*
 * Fills the three @Inject fields of ProfileActivity from providers given at construction. create
 * is a static factory around the constructor. injectMembers asks each provider for a value on
 * every call, so whether instances are shared depends on the providers.
 */
package live.kindo.app.sections.profile;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
    private final Provider<NetworkCalls> profileApiProvider;
    private final Provider<Prefs> preferencesProvider;
    private final Provider<ConnectivityChecker> connectivityCheckerProvider;

    public ProfileActivityMembersInjector(Provider<NetworkCalls> profileApiProvider,
                                          Provider<Prefs> preferencesProvider,
                                          Provider<ConnectivityChecker> connectivityCheckerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later at get().
        assert profileApiProvider != null;
        this.profileApiProvider = profileApiProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert connectivityCheckerProvider != null;
        this.connectivityCheckerProvider = connectivityCheckerProvider;
    }

    public static MembersInjector<ProfileActivity> create(Provider<NetworkCalls> profileApiProvider,
                                                          Provider<Prefs> preferencesProvider,
                                                          Provider<ConnectivityChecker> connectivityCheckerProvider) {
        return new ProfileActivityMembersInjector(
                profileApiProvider, preferencesProvider, connectivityCheckerProvider);
    }

    @Override
    public void injectMembers(ProfileActivity instance) {
        // A null target is rejected with an explicit NullPointerException before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profileApi = profileApiProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.connectivityChecker = connectivityCheckerProvider.get();
    }
}
