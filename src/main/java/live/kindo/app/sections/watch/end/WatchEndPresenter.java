/*
 * Runs the end screen's server calls and actions for a WatchEndView: it loads channel details,
 * follows the owner, checks whether the owner is already followed, closes the screen and opens a
 * profile. Each network method first checks connectivity and, when offline, shows the no-internet
 * message instead of calling the server. Results come back through NetworkCalls callbacks and are
 * handed to the view. Every subscription started is kept in one CompositeSubscription.
 */
package live.kindo.app.sections.watch.end;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.EndChannelResponse;
import live.kindo.app.sections.model.FollowItem;
import live.kindo.app.sections.model.FollowResponse;
import live.kindo.app.storage.ConnectivityChecker;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscription;

public class WatchEndPresenter {
    private NetworkCalls apiService;
    private ConnectivityChecker connectivity;
    private WatchEndView view;
    /**
     * Holds each network subscription this presenter starts, so they can be unsubscribed together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public WatchEndPresenter(WatchEndView view, NetworkCalls apiService, ConnectivityChecker connectivity) {
        this.apiService = apiService;
        this.view = view;
        this.connectivity = connectivity;
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Asks the view to close; in the activity closeScreen calls finish().
     */
    public void requestClose() {
        view.closeScreen();
    }

    public void loadChannel(String channelId) {
        if (!connectivity.isConnected()) {
            view.showNoInternet();
        } else {
            Subscription subscription = apiService.getChannel(channelId, new NetworkCalls.ResponseCallback<EndChannelResponse>() {
                @Override
                public void onFailure(NetworkError networkError) {
                    view.showError(networkError.getErrorMessage());
                }

                @Override
                public void onResult(EndChannelResponse response) {
                    // A null response, or one without a channel, leaves the screen showing the
                    // values from the launch intent.
                    if (response != null && response.getChannel() != null) {
                        view.showChannel(response.getChannel());
                    }
                }
            });
            subscriptions.add(subscription);
        }
    }

    public void followChannel(String userId) {
        if (!connectivity.isConnected()) {
            view.showNoInternet();
        } else {
            Subscription subscription = apiService.followUser(userId, new NetworkCalls.ResponseCallback<Response<ResponseBody>>() {
                @Override
                public void onFailure(NetworkError networkError) {
                    view.showError(networkError.getErrorMessage());
                }

                @Override
                public void onResult(Response<ResponseBody> response) {
                    // A non-success HTTP status reports the status message and does not mark the
                    // user as followed.
                    if (response.isSuccessful()) {
                        view.onFollowed();
                    } else {
                        view.showError(response.message());
                    }

                }
            });
            subscriptions.add(subscription);
        }
    }

    /**
     * userId here is the owner's user id, as passed by the activity, and it is compared with
     * each follow target's id.
     */
    public void checkFollowing(final String userId) {
        if (!connectivity.isConnected()) {
            view.showNoInternet();
        } else {
            Subscription subscription = apiService.getFollowing(new NetworkCalls.ResponseCallback<FollowResponse>() {
                @Override
                public void onFailure(NetworkError networkError) {
                    view.showError(networkError.getErrorMessage());
                }

                @Override
                public void onResult(FollowResponse response) {
                    // A null or empty list leaves the follow button in its current state.
                    if ((response.getItems() != null && response.getItems().length > 0)) {
                        for (FollowItem item : response.getItems()) {
                            if (item.getTo() != null) {
                                // Several matching entries just disable the button again. With no
                                // match the button is left as it was.
                                if (userId.equals(item.getTo().getId())) {
                                    view.disableFollowButton();
                                }
                            }
                        }
                    }
                }
            });
            subscriptions.add(subscription);
        }
    }

    /**
     * Only forwards to the view. The layout's listener binding reaches the view through this
     * method.
     */
    public void openProfile(String userId) {
        view.openProfile(userId);
    }
}
