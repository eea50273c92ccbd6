/*
 * Runs the login screen. The binding calls LoginPresenter, which checks connectivity and then
 * clicks the Facebook SDK button. The SDK's reply comes back through onActivityResult into
 * callbackManager. A successful login stores the Facebook token and user id, then asks the Graph
 * API for the profile. LoginProfileCallback stores the name and picture and starts the exchange
 * for a server auth token, which onLoginSuccess saves before opening home.
 */
package live.kindo.app.sections.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.ActivityLoginBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.logging.ErrorLogger;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.signup.SignUpActivity;
import live.kindo.app.sections.webview.WebViewActivity;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

/**
 * Class for the login screen.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    @Inject
    ConnectivityChecker connectivity;

    /**
     * Package-private so LoginProfileCallback can write the profile name and picture into it.
     */
    @Inject
    Prefs userPrefs;

    @Inject
    NetworkCalls apiService;

    private LoginViewModel viewModel;

    private ActivityLoginBinding binding;

    /**
     * Package-private because LoginProfileCallback calls loginWithToken on it once the profile
     * request finishes.
     */
    LoginPresenter presenter;

    /**
     * Must exist before any Facebook result arrives, since onActivityResult forwards every result
     * to it.
     */
    CallbackManager callbackManager;

    /**
     * Request the user's profile information.
     * @param token User's Facebook token.
     */
    private void requestUserProfile(AccessToken token) {
        // The callback keeps the token, so it can request the auth token even when the profile
        // reply carries no object.
        GraphRequest request = GraphRequest.newMeRequest(token, LoginProfileCallback.create(this, token));

        Bundle parameters = new Bundle();
        // Requests exactly the fields LoginProfileCallback reads: name and the nested picture data
        // url.
        parameters.putString("fields", "id,name,picture");
        request.setParameters(parameters);
        // Runs off the caller's thread; the result only reaches the app through the callback.
        request.executeAsync();
    }

    /**
     * Initialise the Facebook login SDK.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        // Limits the login to the email and public profile permissions.
        binding.loginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        binding.loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook token and user id are stored before the profile request, so they
                // are kept even if that request or the later auth exchange fails.
                userPrefs.putString("fb_token", loginResult.getAccessToken().getToken());
                userPrefs.putString("user_id", loginResult.getAccessToken().getUserId());
                requestUserProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancelling shows the same failure message as an error but logs nothing.
                showSnackbar(binding.getRoot(), getString(R.string.login_fb_fail), null);
            }

            @Override
            public void onError(FacebookException e) {
                showSnackbar(binding.getRoot(), getString(R.string.login_fb_fail), null);
                ErrorLogger.logError("initFacebookSDK", e);
            }
        });
    }

    /**
     * Inject the instances requested and load the layout.
     */
    @Override
    protected void initViews() {
        // inject dependencies
        ((KindoLiveApp)getApplication()).getAppComponent().inject(this);

        // read layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // hand the binding to the base activity
        setBinding(binding);

        // use full screen
        setFullscreen();
    }

    /**
     * Set up the Facebook login.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initFacebookLogin();
    }

    /**
     * Create the view model and bind it to the layout.
     */
    @Override
    protected void initListeners() {
        viewModel = new LoginViewModel(this);
        binding.setLoginViewModel(viewModel);
    }

    /**
     * Create the presenter and bind it to the layout.
     */
    @Override
    protected void loadData() {
        // The presenter takes viewModel, so initListeners must have run before loadData or it
        // receives null.
        presenter = new LoginPresenter(this, viewModel, connectivity, apiService);
        binding.setLoginListener(presenter);
    }

    /**
     * Display an error snackbar.
     * @param message Error message.
     */
    @Override
    public void showError(String message) {
        showSnackbar(binding.getRoot(), message, null);
    }

    /**
     * @see LoginView#onLoginSuccess(String)
     */
    @Override
    public void onLoginSuccess(String authToken) {
        // The server token is saved before home opens, so the next screen can read it from prefs.
        userPrefs.putString("auth_token", authToken);
        openHome();
    }

    /**
     * Display a no internet snackbar.
     */
    @Override
    public void showNoInternet() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

    /**
     * Launches the home activity.
     */
    public void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the login screen, so Back from home does not return to it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without forwarding the result to callbackManager, the callback registered in
        // initFacebookLogin would never be called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending network subscriptions so a late auth reply does not call back into a
        // destroyed activity.
        presenter.dispose();
    }

    @Override
    public void clickFacebookButton() {
        // The presenter's button triggers the SDK's own login button, so the SDK flow runs only
        // after the connectivity check has passed.
        binding.loginButton.performClick();
    }

    @Override
    public void openSignUp() {
        startActivity(new Intent(this, SignUpActivity.class));
    }

    @Override
    public void openTerms() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Opens the terms page bundled in the app's assets, so it loads without a network
        // connection.
        intent.putExtra("web_url", "file:///android_asset/html/tnc.html");
        startActivity(intent);
    }
}
