package live.kindo.app.sections.profile.edit;

import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.BalanceResponse;

/**
 * Callbacks from EditProfilePresenter to the screen. loadTypefaces is the one that opens the image
 * picker.
 */
public interface EditProfileView {

    void showProfile(BalanceResponse balance);

    void showErrorMessage(String message);

    void loadTypefaces();

    void onAvatarUploaded();

    void onError(NetworkError networkError);

    void showNoInternet();

    void hideLoading();
}
