/*
 * Dagger member injector for CategoryActivity: it holds a Provider for each injected field, and on
 * injectMembers it asks each provider for a value and writes it straight into the activity's
 * package-private fields.
 */
package live.kindo.app.sections.category;

import javax.inject.Provider;

import dagger.MembersInjector;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;

public final class CategoryActivityInjector implements MembersInjector<CategoryActivity> {
    private final Provider<NetworkCalls> apiClientProvider;
    private final Provider<ConnectivityChecker> connectivityProvider;

    public CategoryActivityInjector(Provider<NetworkCalls> apiClientProvider,
                                    Provider<ConnectivityChecker> connectivityProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null provider is
        // stored and fails later at get().
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert connectivityProvider != null;
        this.connectivityProvider = connectivityProvider;
    }

    public static MembersInjector<CategoryActivity> create(Provider<NetworkCalls> apiClientProvider,
                                               Provider<ConnectivityChecker> connectivityProvider) {
        return new CategoryActivityInjector(apiClientProvider, connectivityProvider);
    }

    @Override
    public void injectMembers(CategoryActivity instance) {
        injectFields(instance);
    }

    public void injectFields(CategoryActivity instance) {
        // Reports a null activity with a clear message instead of failing on the first field
        // write.
        if (instance == null) throw new NullPointerException
                ("Cannot inject members into a null reference");

        instance.apiClient = apiClientProvider.get();
        instance.connectivity = connectivityProvider.get();
    }
}
