/*
 * Fetches one page of a user's followers and reports back to FollowersView. It checks
 * connectivity, shows the progress bar and issues the request; on either outcome it hides the bar
 * before delivering the list or the error. Requests are tracked in a CompositeSubscription that
 * clearSubscriptions empties when the screen goes away.
 */
package live.kindo.app.sections.profile.followers;

import android.util.Log;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.follow.FollowListResponse;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FollowersPresenter {

    private FollowersView view;

    private NetworkCalls apiService;

    private ConnectivityChecker networkMonitor;

    private CompositeSubscription subscriptions;


    public FollowersPresenter(FollowersView view, NetworkCalls apiService, ConnectivityChecker networkMonitor) {
        this.view  =  view;
        this.apiService  = apiService;
        this.networkMonitor = networkMonitor;
        subscriptions = new CompositeSubscription();
    }

    public void clearSubscriptions() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            // clear() unsubscribes the current requests but, unlike unsubscribe(), keeps the
            // composite open for later loadFollowers calls.
            subscriptions.clear();
        }
    }

    public void loadFollowers(String userId,  int page, int pageSize) {

        // When offline, showLoading is never called, so there is no progress bar to hide.
        if (!networkMonitor.isConnected()) {
            view.showNoInternetError();
            return;
        }
        view.showLoading();
        Subscription subscription = apiService.getUserFollowers(userId,  page, pageSize, new NetworkCalls.ResponseCallback<FollowListResponse>() {
            @Override
            public void onResult(FollowListResponse followResponse) {
                Log.i("followers", followResponse.toString());
                // hideLoading comes first on both paths, so the bar is gone whether the list or
                // the error is shown.
                view.hideLoading();
                view.showFollowers(followResponse);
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
