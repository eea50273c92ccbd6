package live.kindo.app.sections.signin;

import live.kindo.app.network.NetworkError;

/**
 * Callbacks from SignInPresenter; showProgress is called when offline or when the request fails.
 */
public interface SignInView {

    void showForgotPassword();
    void onSignInError(NetworkError errorCode);
    void onSignInSuccess(SignInResponse signInResponse);
    void showProgress();
    void showNoInternetError();
}
