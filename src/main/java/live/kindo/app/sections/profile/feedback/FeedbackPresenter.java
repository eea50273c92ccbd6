/*
 * Loads products for the feedback screen. loadProducts checks connectivity, starts a request
 * through NetworkCalls and routes the result or the error message back to FeedbackView. Each
 * request's Subscription is kept in one CompositeSubscription, so unsubscribe can cancel all of
 * them together when the screen is destroyed.
 */
package live.kindo.app.sections.profile.feedback;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.watch.gift.ProductsResponse;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FeedbackPresenter {

    private FeedbackView view;

    private NetworkCalls apiService;

    private ConnectivityChecker networkMonitor;

    private CompositeSubscription subscriptions;


    public FeedbackPresenter(FeedbackView view, NetworkCalls apiService, ConnectivityChecker networkMonitor) {
        this.view  =  view;
        this.apiService  = apiService;
        this.networkMonitor = networkMonitor;
        subscriptions = new CompositeSubscription();
    }

    public void loadProducts(String type) {

        // When offline, no request is made and nothing is added to subscriptions.
        if (!networkMonitor.isConnected()) {
            view.showNoInternetError();
            return;
        }

        Subscription subscription = apiService.getProducts(type, new NetworkCalls.ResponseCallback<ProductsResponse>() {
            @Override
            public void onResult(ProductsResponse productsResponse) {
                view.showProducts(productsResponse);
            }

            @Override
            public void onFailure(NetworkError error) {
                view.showError(error.getErrorMessage());
            }
        });

        subscriptions.add(subscription);
    }

    /**
     * Unlike clear(), unsubscribe() closes the composite for good. In RxJava 1, a subscription
     * added afterwards is unsubscribed at once, so a later loadProducts call has its request
     * cancelled as soon as it is added.
     */
    public void unsubscribe() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
