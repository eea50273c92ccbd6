/*
 * Loads one category's channels for a CategoryView. When offline it calls showNoInternet and sends
 * nothing; otherwise the request's Subscription goes into a CompositeSubscription, so unsubscribe
 * can drop any pending callbacks.
 */
package live.kindo.app.sections.category;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.ChannelResponse;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CategoryPresenter {
    private NetworkCalls apiClient;
    private ConnectivityChecker connectivity;
    private CategoryView view;
    private CompositeSubscription subscriptions;

    public CategoryPresenter(CategoryView view, NetworkCalls apiClient, ConnectivityChecker connectivity) {
        this.view = view;
        this.apiClient = apiClient;
        this.connectivity = connectivity;
        subscriptions = new CompositeSubscription();
    }

    /**
     * clear() unsubscribes what it holds but leaves the composite usable, so loadCategory can
     * still add new requests afterwards.
     */
    public void unsubscribe() {
        subscriptions.clear();
    }

    public void loadCategory(String categoryName) {
        if (!connectivity.isConnected()) {
            view.showNoInternet();
        } else {
            Subscription subscriber = apiClient.getChannelCategory(categoryName, new NetworkCalls.ResponseCallback<ChannelResponse>() {
                @Override
                public void onResult(ChannelResponse channelResponse) {
                    // The channel list goes straight to the view, which builds a new grid adapter
                    // for it.
                    view.showArtists(channelResponse.getChannels());
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    view.showError(networkError.getErrorMessage());
                }
            });

            // Adding it lets the activity's onStop reach this request through unsubscribe.
            subscriptions.add(subscriber);

        }
    }
}
