/*
 * Callbacks the presenter uses to deliver a profile, an error message, or an offline notice.
 */
package live.kindo.app.sections.profile;

import live.kindo.app.sections.profile.common.BalanceResponse;

public interface ProfileView {

    void showBalance(BalanceResponse profile);
    void showMessage(String message);
    void showNoInternet();
}
