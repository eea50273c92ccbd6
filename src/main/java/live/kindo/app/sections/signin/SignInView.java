package live.kindo.app.sections.signin;

import live.kindo.app.network.NetworkError;

/**
 * Callbacks from SignInPresenter; hideProgress is called when offline or when the request fails.
 */
public interface SignInView {

    void showForgotPassword();
    void onSignInError(NetworkError error);
    void onSignInSuccess(SignInResponse signInResponse);
    void hideProgress();
    void showNoInternetError();
}
