package live.kindo.app.sections.splash;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.TokenResponse;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;

public class SplashPresenter {

    public SplashView view; // SplashView we pass from SplashActivity

    public ConnectivityChecker connectivity; // Connectivity Checker to check network connection

    NetworkCalls networkService; // Network calls to Api

    private rx.subscriptions.CompositeSubscription subscriptions; // Holds the network call subscriptions

    public SplashPresenter(SplashView view, ConnectivityChecker connectivity, NetworkCalls networkService) {
        this.view = view;
        this.connectivity = connectivity;
        this.networkService = networkService;
        // Every fetchToken subscription is added here, so all requests made by this presenter are
        // held together.
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Fetches the auth token from the API and passes it to the view.
     * On error, shows the error message and loads the Login activity.
     */
    public void fetchToken(final String accessToken) {
        Subscription subscription = networkService.getAuthToken(accessToken, new NetworkCalls.ResponseCallback<TokenResponse>() {
            @Override
            public void onFailure(NetworkError e) {
                // The error is shown before openLogin opens login and finishes the activity.
                view.showError(e.getErrorMessage());
                view.openLogin();
            }

            @Override
            public void onResult(TokenResponse token) {
                // Only the token string reaches the view; the activity stores it and opens Home.
                view.onAuthSuccess(token.getToken());
            }
        });
        subscriptions.add(subscription);
    }
}
