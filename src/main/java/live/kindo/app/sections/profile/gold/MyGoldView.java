package live.kindo.app.sections.profile.gold;

import live.kindo.app.sections.profile.common.BalanceResponse;

/**
 * Calls made by MyGoldPresenter. showBalanceLoading comes before each balance request.
 */
public interface MyGoldView {
    void showBalanceLoading();

    void showNoInternet();

    void showBalance(BalanceResponse balance);

    void showError(String message);
}
