/*
 * Loads the current balance for an IncomeView. loadBalance first checks connectivity, then shows
 * the loading state and starts the request. The returned Subscription is kept in a
 * CompositeSubscription, and the callbacks route success to showBalance and failure to showError
 * with the error's message. unsubscribe clears the set so pending callbacks are dropped.
 */
package live.kindo.app.sections.profile.income;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class IncomePresenter {
    private IncomeView view;
    private NetworkCalls apiService;
    private ConnectivityChecker connectionChecker;

    private CompositeSubscription subscriptions;

    public IncomePresenter(IncomeView view, NetworkCalls apiService, ConnectivityChecker connectionChecker) {
        this.view = view;
        this.apiService = apiService;
        this.connectionChecker = connectionChecker;
        this.subscriptions = new CompositeSubscription();
    }

    public void loadBalance() {
        // When offline, no request starts and the view only receives the no-internet notice.
        if(!connectionChecker.isConnected()){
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
            // Keeping the subscription lets unsubscribe cancel this request if the screen stops
            // first.
            subscriptions.add(subscription);
        }
    }

    public void unsubscribe(){
        // No null check is needed because the only constructor always creates the composite. clear
        // leaves it usable for later loadBalance calls.
        subscriptions.clear();
    }
}
