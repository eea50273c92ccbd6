/*
 * Drives the coin screen: it checks connectivity, starts balance and top-up requests through
 * NetworkCalls, and maps each outcome to a MyCoinsView call. Every request's Subscription goes
 * into one CompositeSubscription, so unsubscribe can cancel all pending ones at once. Without a
 * connection neither request starts, and the view gets showNoInternet instead.
 */
package live.kindo.app.sections.profile.coins;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.UnipinResponse;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MyCoinsPresenter {

    private MyCoinsView view;
    private NetworkCalls api;
    private ConnectivityChecker connectionChecker;

    /**
     * Created in the constructor and never replaced, so it is non-null after construction.
     */
    private CompositeSubscription subscriptions;

    public MyCoinsPresenter(MyCoinsView view, NetworkCalls api, ConnectivityChecker connectionChecker) {
        this.view = view;
        this.api = api;
        this.connectionChecker = connectionChecker;
        subscriptions = new CompositeSubscription();
    }

    public void loadBalance() {
        if (connectionChecker.isConnected()) {
            // The loading state is shown before the request starts so the progress bar is visible
            // while waiting.
            view.showBalanceLoading();

            Subscription subscription = api.getCurrentBalance(new NetworkCalls.ResponseCallback<BalanceResponse>() {
                @Override
                public void onResult(BalanceResponse response) {
                    view.showBalance(response);
                }

                @Override
                public void onFailure(final NetworkError error) {
                    view.showError(error.getErrorMessage());
                }
            });
            // Kept so unsubscribe can cancel it. Repeated loads keep adding entries until they are
            // cleared.
            subscriptions.add(subscription);

        } else {
            view.showNoInternet();
        }
    }

    public void loadUnipin() {
        if (connectionChecker.isConnected()) {
            view.showProgress();

            Subscription subscription = api.postUnipinTopup(new NetworkCalls.ResponseCallback<UnipinResponse>() {
                @Override
                public void onResult(UnipinResponse response) {
                    // The progress dialog is hidden first on both the success and failure paths.
                    view.hideProgress();
                    // A null, empty or whitespace-only URL counts as no payment page. For example,
                    // "  " trims to length 0, so the user sees the connection error instead.
                    if (response.getPaymentURL() != null && response.getPaymentURL().trim().length() > 0) {
                        view.openWebView(response.getPaymentURL());
                    } else {
                        view.showConnectionError();
                    }
                }
                @Override
                public void onFailure(NetworkError error) {
                    view.hideProgress();
                    view.showSnackbar(error.getErrorMessage());
                }
            });
            subscriptions.add(subscription);

        } else {
            view.showNoInternet();
        }
    }

    public void unsubscribe() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            // clear unsubscribes and drops the collected subscriptions but leaves the composite
            // open. Calling unsubscribe on it would make every later add cancel at once.
            subscriptions.clear();
        }
    }
}
