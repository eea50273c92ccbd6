/*
 * Callbacks that LiveChatPresenter and LiveChatMessageListener use to push results, failures and
 * incoming chat events to the live screen. The map-based methods receive string maps keyed as the
 * listener fills them, for example sender, product and profile for a gift.
 */
package live.kindo.app.sections.live;

import android.location.Address;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.Map;

import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.model.EndChannel;
import live.kindo.app.sections.model.StartChannelResponse;
import live.kindo.app.sections.profile.common.BalanceResponse;

public interface LiveChatView {
    void showBalance(BalanceResponse balanceResponse);

    void showGift(Map<String, String> gift);

    /**
     * The sender arrives as raw JSON text with its surrounding quotes still in place.
     */
    void showLike(String sender);

    void closeScreen();

    void showMessage(Map<String, String> message);

    void showLoginRequired();

    void showStartChannel(StartChannelResponse channel);

    /**
     * Receives null after a failed lookup, right before showError gets the same failure.
     */
    void showAddresses(@Nullable List<Address> addresses);

    void showError(NetworkError error);

    void showEndChannel(EndChannel channel);

    void showWatch(Map<String, String> watch);
    
    void showFailure(String message);

    void onSubscribed(String channel);
}
