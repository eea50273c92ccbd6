/*
 * Supplies SignUpActivity's three @Inject fields. It holds one Provider per field and, on
 * injection, asks each for a value and writes it into the matching package-private field. create
 * is a static factory for the same object.
 */
package live.kindo.app.sections.signup;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public final class SignUpActivity_MembersInjector implements MembersInjector {
    private final Provider<NetworkCalls> authServiceProvider;

    private final Provider<Prefs> preferenceStoreProvider;

    private final Provider<ConnectivityChecker> networkMonitorProvider;

    public SignUpActivity_MembersInjector(Provider<NetworkCalls> authServiceProvider,
            Provider<Prefs> preferenceStoreProvider,
            Provider<ConnectivityChecker> networkMonitorProvider) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails
        // later in injectFields.
        assert authServiceProvider != null;
        this.authServiceProvider = authServiceProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert networkMonitorProvider != null;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    public static MembersInjector<SignUpActivity> create(Provider<NetworkCalls> authServiceProvider,
            Provider<Prefs> preferenceStoreProvider,
            Provider<ConnectivityChecker> networkMonitorProvider) {

        return new SignUpActivity_MembersInjector(authServiceProvider, preferenceStoreProvider,
                networkMonitorProvider);
    }

    @Override
    public void injectMembers(Object o) {
        // Any object that is not a SignUpActivity throws ClassCastException here.
        injectFields((SignUpActivity) o);
    }

    public void injectFields(SignUpActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once per provider per injection, and a null instance has already been
        // rejected above with a NullPointerException.
        instance.authService = authServiceProvider.get();
        instance.preferenceStore = preferenceStoreProvider.get();
        instance.networkMonitor = networkMonitorProvider.get();
    }
}
