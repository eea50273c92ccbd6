/*
 * Callbacks MyCoinsPresenter uses to update the coin screen: balance loading, result and error
 * states, a progress dialog around the top-up request, and messages for no connection or a missing
 * payment URL.
 */
package live.kindo.app.sections.profile.coins;

import live.kindo.app.sections.profile.common.BalanceResponse;

public interface MyCoinsView {

    void showBalance(BalanceResponse response);

    void showError(String errorMessage);

    void openWebView(String url);

    void showSnackbar(String message);

    void showBalanceLoading();

    void showNoInternet();

    void showProgress();

    void hideProgress();

    void showConnectionError();
}
