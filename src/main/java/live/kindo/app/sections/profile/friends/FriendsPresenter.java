/*
 * Requests one page of the accounts a user follows through getUserFollowees and reports to
 * FriendsView. A request runs only when connected. The progress bar is shown before it and hidden
 * on success or failure, ahead of showFriends or showError. Each request's Subscription goes into
 * a CompositeSubscription that clearSubscriptions empties on destroy.
 */
package live.kindo.app.sections.profile.friends;

import android.util.Log;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.follow.FollowListResponse;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FriendsPresenter {

    private FriendsView view;

    private NetworkCalls apiService;

    private ConnectivityChecker networkMonitor;

    private CompositeSubscription subscriptions;

    public FriendsPresenter(FriendsView view, NetworkCalls apiService, ConnectivityChecker networkMonitor) {
        this.view  =  view;
        this.apiService  = apiService;
        this.networkMonitor = networkMonitor;
        subscriptions = new CompositeSubscription();
    }

    public void clearSubscriptions() {
        // clear() cancels the tracked requests yet keeps the composite open, so loadFriends still
        // works afterwards.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }

    public void loadFriends(String userId, int page, int pageSize) {
        // When offline, neither showLoading nor hideLoading is called.
        if (!networkMonitor.isConnected()) {
            view.showNoInternetError();
            return;
        }
        view.showLoading();

        Subscription subscription = apiService.getUserFollowees(userId,  page, pageSize, new NetworkCalls.ResponseCallback<FollowListResponse>() {
            @Override
            public void onResult(FollowListResponse followResponse) {
                // Logged under the tag followers, the same tag FollowersPresenter uses.
                Log.i("followers", followResponse.toString());
                view.hideLoading();
                view.showFriends(followResponse);
            }

            @Override
            public void onFailure(NetworkError error) {
                view.hideLoading();
                view.showError(error);
            }
        });

        subscriptions.add(subscription);
    }



}
