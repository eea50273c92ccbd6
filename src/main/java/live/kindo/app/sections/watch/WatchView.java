/*
 * Callbacks through which WatchPresenter and PresenterCallback push results to the screen. The map
 * arguments hold string values: onMessageReceived gets sender, message and profile; onGiftReceived
 * gets sender, product and profile; onWatchAction gets action.
 */
package live.kindo.app.sections.watch;

import java.util.Map;

import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.watch.gift.ProductsResponse;

public interface WatchView {
    void onMessageReceived(Map<String, String> map);

    void showProducts(ProductsResponse response);

    void showBalance(BalanceResponse response);

    void onGiftReceived(Map<String, String> map);

    void onLikeReceived(String sender);

    void onWatchAction(Map<String, String> map);

    /**
     * Receives the channel that was subscribed to.
     */
    void onSubscribed(String channel);

    void showError(String message);

    /**
     * Called only when the balance request fails.
     */
    void showBalanceError(String message);

    void closeGiftPanel();

    void onFollowed();

    void onLiked();

    void onFollowingFound();

    /**
     * Called instead of making a request whenever the presenter finds no connection.
     */
    void showLoginRequired();
}
