package live.kindo.app.sections.signup;

import live.kindo.app.network.NetworkError;

/**
 * Callbacks from SignUpPresenter; hideProgress is called when offline or when the request fails.
 */
public interface SignUpView {

    void openSignIn();
    void onSignUpError(NetworkError error);
    void onSignUpSuccess(SignUpResponse signUpResponse);
    void hideProgress();
    void showNoInternetError();

}
