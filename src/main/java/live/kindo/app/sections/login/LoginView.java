package live.kindo.app.sections.login;

/**
 * Interface for a contract between the login logic and the view.
 */

public interface LoginView {

    void showError(String error);
    void onLoginSuccess(String authToken);
    /**
     * In the login screen this shows the no-internet message.
     */
    void showNoInternet();
    void clickFacebookButton();
    void openSignUp();
    void openTerms();

}
