package live.kindo.app.sections.splash;

/**
 * Callbacks SplashPresenter uses; openLogin is the route to LoginActivity in SplashActivity.
 */
public interface SplashView {

    void showError(String errorMessage);

    void onAuthSuccess(String token);

    void openLogin();
}
