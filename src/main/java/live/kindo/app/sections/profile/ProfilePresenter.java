/*
 * Loads profile data and reports it back through ProfileView. Both load methods check connectivity
 * first, then start a NetworkCalls request whose callback passes either the error message or the
 * result to the view. Each request's Subscription goes into one CompositeSubscription, so
 * unsubscribe can end them all at once when the screen is destroyed.
 */
package live.kindo.app.sections.profile;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.ProfileResponse;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProfilePresenter {

    private ProfileView view;
    private NetworkCalls profileApi;
    private Prefs preferences;
    private ConnectivityChecker connectivityChecker;
    private CompositeSubscription subscriptions;

    public ProfilePresenter(ProfileView view, NetworkCalls profileApi, Prefs preferences, ConnectivityChecker connectivityChecker) {
        this.view = view;
        this.profileApi = profileApi;
        this.preferences = preferences;
        this.connectivityChecker = connectivityChecker;
        subscriptions = new CompositeSubscription();
    }

    public void loadBalance() {
        // When offline, no request is made and no subscription is added; the view only gets
        // showNoInternet.
        if(!connectivityChecker.isConnected()){
            view.showNoInternet();
        }else{
            Subscription subscription = profileApi.getCurrentBalance(new NetworkCalls.ResponseCallback<BalanceResponse>() {
                @Override
                public void onFailure(NetworkError error) {
                    view.showMessage(error.getErrorMessage());
                }

                @Override
                public void onResult(BalanceResponse data) {
                    view.showBalance(data);
                }
            });

            subscriptions.add(subscription);
        }

    }

    public void loadProfile(String profileId) {
        if(!connectivityChecker.isConnected()){
            view.showNoInternet();
        }else{
            Subscription subscription = profileApi.getUserProfile(profileId, new NetworkCalls.ResponseCallback<ProfileResponse>() {
                @Override
                public void onFailure(NetworkError error) {
                    view.showMessage(error.getErrorMessage());
                }

                @Override
                public void onResult(ProfileResponse data) {
                    // Only the response's user part is passed on, through the same showBalance
                    // used for the own balance.
                    view.showBalance(data.user);
                }
            });

            subscriptions.add(subscription);
        }

    }


    public void unsubscribe(){
        // Once a CompositeSubscription is unsubscribed, any subscription added to it later is
        // unsubscribed right away, so loads started after this call do not stay active.
        if(subscriptions != null && !subscriptions.isUnsubscribed()){
            subscriptions.unsubscribe();
        }
    }
}
