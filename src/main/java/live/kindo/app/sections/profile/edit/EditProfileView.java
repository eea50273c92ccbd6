/*
 * The presenter drives the screen only through these methods. Each network result ends in
 * showProfile, showErrorMessage, onAvatarUploaded, onError or showNoInternet.
 */
package live.kindo.app.sections.profile.edit;

import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.BalanceResponse;

/**
 * Callbacks from EditProfilePresenter to the screen.
 */
public interface EditProfileView {

    void showProfile(BalanceResponse balance);

    void showErrorMessage(String message);

    void openImagePicker();

    void onAvatarUploaded();

    void onError(NetworkError networkError);

    void showNoInternet();

    void hideLoading();
}
