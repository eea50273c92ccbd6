/*
 * Does the home screen's network and location work for a HomeView. Every load first checks
 * connectivity: when offline it calls showNoInternet and sends nothing, and otherwise it keeps the
 * returned Subscription in one CompositeSubscription that unsubscribe clears. Results and errors
 * come back as HomeView calls. The open and refresh methods only forward to the view, the category
 * ones with a string resource id that becomes CategoryActivity's category.
 */
package live.kindo.app.sections.home;

import live.kindo.app.R;
import live.kindo.app.logging.ErrorLogger;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.ChannelResponse;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomePresenter {
    private NetworkCalls apiClient;
    private ConnectivityChecker connectivity;
    /**
     * Package-private so LocationAction can pass the location on to the view.
     */
    HomeView view;
    private CompositeSubscription subscriptions;
    private Prefs preferences;

    public HomePresenter(HomeView view,
                         NetworkCalls apiClient,
                         Prefs preferences,
                         ConnectivityChecker connectivity) {
        this.view = view;
        this.apiClient = apiClient;
        this.preferences = preferences;
        this.connectivity = connectivity;
        subscriptions = new CompositeSubscription();
    }

    public void loadBanners() {
        if (!connectivity.isConnected()) {
            view.showNoInternet();
        } else {
            // Called before the request so the view shows its loading indicator and releases the
            // old banners first.
            view.showBannersLoading();
            Subscription subscriber = apiClient.getPromo(new NetworkCalls.ResponseCallback<PromoResponse>() {
                @Override
                public void onResult(PromoResponse promo) {
                    view.showBanners(promo.banners);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    // A failed banner load uses showMessage, not showError, so HomeActivity's
                    // refresh spinner and loadingMore flag are left alone.
                    view.showMessage(networkError.getErrorMessage());
                }
            });

            subscriptions.add(subscriber);
        }

    }

    /**
     * A failed lookup, such as a SecurityException when location permission is missing, is logged
     * and leaves the stored location as it was.
     */
    public void requestLocation(ReactiveLocationProvider provider) throws SecurityException {

        if (!connectivity.isConnected()) {
            view.showNoInternet();
        } else {
            // observeOn makes both callbacks run on the main thread, while subscribeOn moves the
            // lookup to a new thread. LocationAction forwards each location to the view's
            // onLocationReceived.
            Subscription locationSubscriber = provider
                    .getLastKnownLocation()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(LocationAction.create(this), new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Without a location the screen goes on; only Go live reads it.
                            ErrorLogger.logError("requestLocation", throwable);
                        }
                    });

            subscriptions.add(locationSubscriber);
        }
    }

    /**
     * page and pageSize go to the server as given; HomeActivity moves to the next page by the
     * response's own pagination.
     */
    public void loadArtists(final int page, final int pageSize) {
        if (!connectivity.isConnected()) {
            view.showNoInternet();
        } else {
            Subscription subscriber = apiClient.getChannelList(page, pageSize, new NetworkCalls.ResponseCallback<ChannelResponse>() {
                @Override
                public void onResult(ChannelResponse channelResponse) {
                    view.showArtists(channelResponse.getChannels(), channelResponse.getPagination());
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    // showError also stops the refresh spinner and turns scroll loading back on in
                    // HomeActivity.
                    view.showError(networkError.getErrorMessage());
                }
            });
            subscriptions.add(subscriber);
        }
    }

    public void loadBalance() {
        if (!connectivity.isConnected()) {
            view.showNoInternet();
        } else {
            Subscription subscriber = apiClient.getCurrentBalance(new NetworkCalls.ResponseCallback<BalanceResponse>() {
                @Override
                public void onResult(BalanceResponse balanceResponse) {
                    // Stores the name as first and last name joined by one space, with the id
                    // beside it; nothing is shown on screen.
                    preferences.putString("user_name", balanceResponse.firstName + " " + balanceResponse.lastName);
                    preferences.putString("user_id", balanceResponse.id);
                }

                @Override
                public void onFailure(NetworkError networkError) {
                    // A balance failure also goes to showError, so it too resets HomeActivity's
                    // loadingMore flag and refresh spinner.
                    view.showError(networkError.getErrorMessage());
                }
            });
            subscriptions.add(subscriber);
        }
    }

    public void openPopular() {
        view.openCategory(R.string.home_cat_popular);
    }

    public void openMusic() {
        view.openCategory(R.string.home_cat_music);
    }

    public void openModel() {
        view.openCategory(R.string.home_cat_model);
    }

    public void openNew() {
        view.openCategory(R.string.home_cat_new);
    }

    public void openProfile() {
        view.openProfile();
    }

    public void refreshArtists() {
        // Goes through the view, which resets page to 1 before loading.
        view.refreshArtists();
    }

    public void openLive() {
        view.openLive();
    }


    public void unsubscribe() {
        // clear() rather than unsubscribe() keeps the composite usable, so loads started later are
        // still tracked.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
    }


}
