/*
 * Carries out a sign-in request for a SignInView. It checks connectivity, then either reports
 * offline through the view or starts the call on NetworkCalls and routes the callback's failure or
 * result back to the view. Each started call's Subscription is kept in one composite, so
 * unsubscribe can clear every pending request at once.
 */
package live.kindo.app.sections.signin;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SignInPresenter {

    private SignInView view;
    private SignInViewModel viewModel;
    private ConnectivityChecker networkMonitor;

    NetworkCalls authService;

    /**
     * Gains one entry for each signIn call made while online, and is emptied only by unsubscribe.
     */
    CompositeSubscription subscriptions;

    public SignInPresenter(SignInView view, SignInViewModel viewModel, ConnectivityChecker networkMonitor,
                           NetworkCalls authService) {
        this.view = view;
        this.viewModel = viewModel;
        this.networkMonitor = networkMonitor;
        this.authService = authService;
        subscriptions = new CompositeSubscription();
    }

    public void showForgotPassword() {

        // Let the view show the forgot password message.
        view.showForgotPassword();
    }

    public void signIn(SignInRequest request) {

        // Check the network connectivity first.
        if (!networkMonitor.isConnected()) {
            // hideProgress comes first to restore the button the view hid before calling signIn.
            view.hideProgress();
            view.showNoInternetError();
        } else {

            Subscription subscription = authService.signIn(request, new NetworkCalls.ResponseCallback<SignInResponse>() {
                @Override
                public void onFailure(NetworkError error) {

                    view.hideProgress();
                    view.onSignInError(error);
                }

                @Override
                public void onResult(SignInResponse response) {
                    // There is no hideProgress on success, because the view leaves the screen
                    // instead.
                    view.onSignInSuccess(response);
                }
            });

            subscriptions.add(subscription);
        }
    }

    public void unsubscribe() {

        // clear() rather than unsubscribe() keeps the composite usable, so a later signIn can
        // still add to it.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }

}
