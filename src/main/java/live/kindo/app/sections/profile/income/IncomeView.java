package live.kindo.app.sections.profile.income;

import live.kindo.app.sections.profile.common.BalanceResponse;

/**
 * Calls made by IncomePresenter. showBalanceLoading comes before each balance request.
 */
public interface IncomeView {
    void showBalanceLoading();

    void showNoInternet();

    void showBalance(BalanceResponse balance);

    void showError(String message);
}
