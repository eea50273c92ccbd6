/*
 * Carries out sign-up for a SignUpView. It checks connectivity and either reports offline through
 * the view or starts NetworkCalls.signUp and routes the failure or result back to the view. Each
 * started call's Subscription joins one composite that unsubscribe clears. It also relays the
 * request to open sign-in.
 */
package live.kindo.app.sections.signup;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SignUpPresenter {

    private SignUpView view;
    private NetworkCalls authService;
    private ConnectivityChecker networkMonitor;
    private CompositeSubscription subscriptions;

    public SignUpPresenter(SignUpView view, NetworkCalls authService, ConnectivityChecker networkMonitor) {

        this.view = view;
        this.authService = authService;
        this.networkMonitor = networkMonitor;

        subscriptions = new CompositeSubscription();
    }

    public void navigateToSignIn() {

        view.openSignIn();
    }

    public void signUp(SignUpRequest request) {

        // First off, check if there is internet connectivity.
        if (!networkMonitor.isConnected()) {
            // hideProgress runs first to bring back the button the view hid before calling signUp.
            view.hideProgress();
            view.showNoInternetError();
        } else {

            // If we are here, then there is a network connectivity
            Subscription subscription = authService.signUp(request, new NetworkCalls.ResponseCallback<SignUpResponse>() {
                @Override
                public void onFailure(NetworkError error) {

                    // Restores the button before the error dialog, so the user can retry after
                    // dismissing it.
                    view.hideProgress();
                    view.onSignUpError(error);
                }

                @Override
                public void onResult(SignUpResponse response) {
                    // There is no hideProgress here, because the view navigates away on success.
                    view.onSignUpSuccess(response);
                }
            });

            // Store the subscription
            subscriptions.add(subscription);

        }
    }

    public void unsubscribe() {

        // clear() keeps the composite usable for later signUp calls.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }
}
