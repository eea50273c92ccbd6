package live.kindo.app.sections.splash;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.ActivitySplashBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;
import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.login.LoginActivity;

/**
 * Splash activity to animate splash using lottie, if the user is already logged in,
 * it redirects to the Home activity. If not, redirects to the Login activity.
 */

public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * Injected fields are not private because SplashActivityMembersInjector assigns them directly.
     */
    @Inject
    public NetworkCalls networkService; // Network calls to Api

    @Inject
    public ConnectivityChecker connectivity; // To check for connectivity

    @Inject
    Prefs preferences; // Application preferences (saved items)

    private ActivitySplashBinding binding; // Binding class that helps with data binding

    private SplashPresenter presenter; // Presenter class that takes care of the business part

    private SplashViewModel viewModel; // Class that holds the data that will be displayed in views

    /**
     * Function that checks if the user is already logged in using Facebook.
     * If facebook access token is null or expired, return false. Otherwise return true.
     */
    private boolean hasValidFacebookToken(){
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

    /**
     * Function that checks if the auth token exists in the preferences.
     * If it exists, the user is using the application even if not log in with Facebook.
     * If it doesn't exist, the flow will continue navigating to the Login Activity
     */
    private boolean hasStoredAuthToken() {
        final String authToken = preferences.getString("auth_token");
        return !authToken.isEmpty() && !"".equals(authToken);
    }

    /**
     * Open Home Activity and finish SplashActivity
     */
    private void openHome() {
        Intent mainIntent = new Intent(this, HomeActivity.class);
        // If a HomeActivity is already in the task, the activities above it are closed.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        // Finishing takes the splash off the back stack, so Back from Home does not return here.
        finish();
    }

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplication()).getAppComponent().inject(this);
        // binding is created here and later read by initListeners, showError and the lifecycle
        // callbacks, so those need initViews to have run.
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_splash);
        setBinding(binding);
        setFullscreen();
    }

    @Override
    protected void initData(Bundle bundle) {
        // The check runs on the main looper after a fixed 3000 ms (3 s) delay. mainHandler drops
        // it when the screen is destroyed first.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If its a valid Facebook token, proceed to get the Auth Token from the Api.
                if (hasValidFacebookToken()) {
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    // Needs the presenter from loadData to exist by now; the Facebook token is
                    // sent to the API to get the app's auth token.
                    presenter.fetchToken(accessToken.getToken());
                }
                // If its not a facebook access token, check preferences if the auth token exists. Used in the case that the user is not using Facebook
                else {
                    if (hasStoredAuthToken()) {
                        openHome();
                    } else {
                        // If user is not logged in, load Login Activity
                        openLogin();
                    }
                }
            }
        }, 3000);
    }

    @Override
    protected void initListeners() {
        viewModel = new SplashViewModel();
        binding.setViewModel(viewModel);
    }

    @Override
    public void showError(String errorMessage) {
        showSnackbar(binding.getRoot(), errorMessage, null);
    }

    @Override
    protected void loadData() {
        presenter = new SplashPresenter(this, connectivity, networkService);
    }

    /**
     * Store the auth token and open Home activity on API call success
     */
    @Override
    public void onAuthSuccess(String token) {
        // The token is saved before leaving so later launches can take the stored-token path to
        // Home.
        preferences.putString("auth_token", token);
        openHome();
    }

    /**
     * Load Login activity depending on flow
     */
    @Override
    public void openLogin() {
        // Unlike openHome, no CLEAR_TOP flag is set; finish still keeps the splash off the back
        // stack.
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.splashAnim.onDestroyCustomLottieAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.splashAnim.pauseCustomLottieAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.splashAnim.resumeCustomLottieAnimation();
    }
}
