/*
 * Loads profile data for a ProfileView and reports back through its callbacks. Each load first
 * checks connectivity. With no connection it calls showNoInternetError and sends no request.
 * Requests go through NetworkCalls with a callback, and each returned Subscription is kept in one
 * CompositeSubscription so detach can cancel all pending calls at once.
 */
package live.kindo.app.sections.profile.more;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.ProfileResponse;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.storage.ConnectivityChecker;

import rx.Subscription;

public class ProfilePresenter {
    private ProfileView view;
    private NetworkCalls apiService;
    private ConnectivityChecker networkChecker;

    /**
     * Holds every request subscription made by this presenter until detach.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public ProfilePresenter(ProfileView view, NetworkCalls apiService, ConnectivityChecker networkChecker) {
        this.view = view;
        this.apiService = apiService;
        this.networkChecker = networkChecker;
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public void loadBalance() {
        if (!networkChecker.isConnected()) {
            view.showNoInternetError();
        } else {
            Subscription subscription = apiService.getCurrentBalance(new NetworkCalls.ResponseCallback<BalanceResponse>() {
                @Override public void onFailure(NetworkError error) {
                    // Only the error's message text reaches the view.
                    view.showError(error.getErrorMessage());
                }

                @Override public void onResult(BalanceResponse result) {
                    view.showBalance(result);
                }
            });

            subscriptions.add(subscription);
        }
    }

    public void loadProfile(String profileId) {
        if (!networkChecker.isConnected()) {
            view.showNoInternetError();
        } else {
            Subscription subscription = apiService.getUserProfile(profileId, new NetworkCalls.ResponseCallback<ProfileResponse>() {
                @Override public void onFailure(NetworkError error) {
                    view.showError(error.getErrorMessage());
                }

                @Override public void onResult(ProfileResponse result) {
                    // Another user's profile arrives wrapped in ProfileResponse. Its user part is
                    // a BalanceResponse, so both loads end in the same showBalance.
                    view.showBalance(result.user);
                }
            });

            subscriptions.add(subscription);
        }
    }

    public void detach() {
        // The guard makes repeated detach calls do nothing.
        if(subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
