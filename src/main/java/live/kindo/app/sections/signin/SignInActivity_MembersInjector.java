/*
 * Supplies SignInActivity's three @Inject fields. It keeps one Provider per field and, when asked
 * to inject, asks each provider for a value and writes it into the matching package-private field.
 * create is a static factory for the same object, and injectMembers accepts any Object but casts
 * it to SignInActivity first.
 */
package live.kindo.app.sections.signin;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public final class SignInActivity_MembersInjector implements MembersInjector {
    private final Provider<ConnectivityChecker> networkMonitorProvider;
    private final Provider<NetworkCalls> authServiceProvider;

    private final Provider<Prefs> preferenceStoreProvider;

    public SignInActivity_MembersInjector(Provider<ConnectivityChecker> networkMonitorProvider,
            Provider<NetworkCalls> authServiceProvider,
            Provider<Prefs> preferenceStoreProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // accepted here and fails later in injectFields.
        assert networkMonitorProvider != null;
        this.networkMonitorProvider = networkMonitorProvider;
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static MembersInjector<SignInActivity> create(Provider<ConnectivityChecker>
                                                               networkMonitorProvider, Provider<NetworkCalls> authServiceProvider,
                                                       Provider<Prefs> preferenceStoreProvider) {

        return new SignInActivity_MembersInjector(networkMonitorProvider, authServiceProvider,
                preferenceStoreProvider);
    }

    @Override
    public void injectMembers(Object o) {
        // Passing anything that is not a SignInActivity throws ClassCastException here.
        injectFields((SignInActivity) o);
    }

    public void injectFields(SignInActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once per provider per injection, in field order. Writing the fields
        // directly works because they are package-private in this same package.
        instance.networkMonitor = networkMonitorProvider.get();
        instance.authService = authServiceProvider.get();
        instance.preferenceStore = preferenceStoreProvider.get();
    }
}
