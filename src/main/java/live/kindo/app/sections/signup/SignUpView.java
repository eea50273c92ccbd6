package live.kindo.app.sections.signup;

import live.kindo.app.network.NetworkError;

/**
 * Callbacks from SignUpPresenter; showProgress is called when offline or when the request fails.
 */
public interface SignUpView {

    void openSignIn();
    void onSignUpError(NetworkError errorCode);
    void onSignUpSuccess(SignUpResponse signUpResponse);
    void showProgress();
    void showNoInternetError();

}
