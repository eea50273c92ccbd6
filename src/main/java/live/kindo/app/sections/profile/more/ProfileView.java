/*
 * Callbacks ProfilePresenter uses to show loaded profile data or report a failure.
 */
package live.kindo.app.sections.profile.more;

import live.kindo.app.sections.profile.common.BalanceResponse;

public interface ProfileView {

    void showBalance(BalanceResponse response);

    void showError(String error);

    void showNoInternetError();

}
