/*
 * Decides what the login screen does on each click and runs the exchange of a Facebook token for a
 * server auth token. Every network step first checks connectivity and shows a no-internet message
 * when offline. Auth requests are tracked in one CompositeSubscription, which dispose clears when
 * the activity is destroyed.
 */
package live.kindo.app.sections.login;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.TokenResponse;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Class responsible for the login logic.
 */

public class LoginPresenter {

    private LoginView view;

    private LoginViewModel viewModel;

    private ConnectivityChecker connectivity;

    private NetworkCalls apiService;

    private CompositeSubscription disposables;

    public LoginPresenter(LoginView view, LoginViewModel viewModel, ConnectivityChecker connectivity, NetworkCalls apiService) {
        this.view = view;
        this.viewModel = viewModel;
        this.connectivity = connectivity;
        this.apiService = apiService;
        this.disposables = new CompositeSubscription();
    }

    /**
     * The connectivity check comes first, so the SDK login only starts while online.
     */
    public void onFacebookLoginClick() {
        if (!connectivity.isConnected()) {
            view.showNoInternet();
        } else {
            view.clickFacebookButton();
        }
    }

    public void loginWithToken(String facebookToken) {
        if (!connectivity.isConnected()) {
            view.showNoInternet();
        } else {
            // Success passes only the token string to the view. Failure shows the error's message
            // and stores nothing.
            Subscription subscription = apiService.getAuthToken(facebookToken, new NetworkCalls.ResponseCallback<TokenResponse>() {
                @Override
                public void onFailure(NetworkError error) {
                    view.showError(error.getErrorMessage());
                }

                @Override
                public void onResult(TokenResponse result) {
                    view.onLoginSuccess(result.getToken());
                }
            });

            // Keeping the subscription lets dispose cancel a request still in flight.
            disposables.add(subscription);
        }
    }

    public void onSignUpClick() {
        view.openSignUp();
    }

    public void onTermsClick() {
        view.openTerms();
    }

    /**
     * clear unsubscribes the held subscriptions but leaves the composite usable, so the
     * isUnsubscribed check stays false after earlier clears.
     */
    public void dispose() {
        if (disposables != null && !disposables.isUnsubscribed()) {
            disposables.clear();
        }
    }

}
