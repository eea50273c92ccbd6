package live.kindo.app.sections.profile.income;

import live.kindo.app.sections.profile.common.BalanceResponse;

/**
 * Calls made by IncomePresenter. loadTypefaces comes before each balance request.
 */
public interface IncomeView {
    void loadTypefaces();

    void showNoInternet();

    void showBalance(BalanceResponse balance);

    void showError(String message);
}
