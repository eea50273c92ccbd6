/*
 * Fetches the current balance for a MyGoldView and relays the outcome to it. loadBalance checks
 * connectivity, puts the view into its loading state, and starts the request. It keeps the
 * returned Subscription in a CompositeSubscription. unsubscribe clears that set so a pending
 * result or failure no longer reaches the view.
 */
package live.kindo.app.sections.profile.gold;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MyGoldPresenter {
    private MyGoldView view;
    private NetworkCalls apiService;
    private ConnectivityChecker connectionChecker;

    private CompositeSubscription subscriptions;

    /**
     * Leaves every field null, which is why unsubscribe checks subscriptions for null.
     */
    public MyGoldPresenter() {
    }

    public MyGoldPresenter(MyGoldView view, NetworkCalls apiService, ConnectivityChecker connectionChecker) {
        this.view = view;
        this.apiService = apiService;
        this.connectionChecker = connectionChecker;
        this.subscriptions = new CompositeSubscription();
    }

    public void loadBalance(){
        // Without a connection, no request is made and the view only gets the no-internet notice.
        if (!connectionChecker.isConnected()) {
            view.showNoInternet();
        } else {
            view.showBalanceLoading();
            Subscription subscription = apiService.getCurrentBalance(new NetworkCalls.ResponseCallback<BalanceResponse>() {
                @Override public void onResult(BalanceResponse balance) {
                    view.showBalance(balance);
                }

                @Override public void onFailure(NetworkError networkError) {
                    view.showError(networkError.getErrorMessage());
                }
            });
            subscriptions.add(subscription);
        }
    }

    public void unsubscribe(){
        // clear unsubscribes and drops the held requests but keeps the composite open, so a later
        // loadBalance can still add to it. Unsubscribing the composite itself would instead cancel
        // anything added afterwards at once.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) subscriptions.clear();
    }
}
