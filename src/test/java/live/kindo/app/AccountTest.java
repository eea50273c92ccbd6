/*
 * Robolectric tests that drive the account screens as a user would, against the BackendServer from
 * Jobs.server(). After each action they check the next started activity and what the server and
 * Prefs now hold. Helpers reach views through the activity's private binding field by reflection,
 * type text and flush the main looper, and chain screens from Login to SignUp to SignIn. The
 * Facebook token is static SDK state, so an @After hook clears it. The stored auth token is
 * usually verified by calling the "me" endpoint with it and comparing the returned id.
 */
package live.kindo.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.GraphRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;

import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.login.LoginActivity;
import live.kindo.app.sections.settings.SettingsActivity;
import live.kindo.app.sections.signin.SignInActivity;
import live.kindo.app.sections.signup.SignUpActivity;
import live.kindo.app.sections.splash.SplashActivity;
import live.kindo.app.sections.webview.WebViewActivity;
import live.kindo.app.storage.Prefs;
import live.kindo.server.BackendServer;

import static live.kindo.app.Jobs.dialogText;
import static live.kindo.app.Jobs.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs J1–J5: the start with a Facebook token, Facebook login, terms, sign-up, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Used to read back values such as "auth_token" and "user_name" after a screen has run.
     */
    private final Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());

    @After
    public void logOutOfFacebook() {
        // The current AccessToken is static, so without this a token set by one test would still
        // be set when the next test starts.
        AccessToken.setCurrentAccessToken(null);
    }

    /** A view of the activity's binding, by the binding's field name. */
    private static View view(Activity activity, String name) throws Exception {
        // getDeclaredField looks only at the activity's own class. If the binding field is
        // declared in a superclass, or has a different name, it throws NoSuchFieldException.
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        Object binding = field.get(activity);
        // The second lookup uses the binding-class field named after the view, for example
        // "signUpButton".
        field = binding.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (View) field.get(binding);
    }

    private static void type(Activity activity, String field, String text) throws Exception {
        ((TextView) view(activity, field)).setText(text);
        // Running what is queued on the main looper lets work triggered by the text change finish
        // before the test checks things like whether a button is enabled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForText(Activity activity, String text) throws Exception {
        // Hands Jobs.waitFor a condition that is true once Jobs.shows finds the text in the
        // activity.
        Jobs.waitFor(() -> Jobs.shows(activity, text));
    }

    private static Activity startWithFacebookToken(String token) throws Exception {
        Jobs.server();
        // The expiry is now plus 3,600,000 ms, one hour, so the token has not expired when the
        // splash screen starts.
        AccessToken.setCurrentAccessToken(new AccessToken(token, "1234567890", "fb-user", null, null, null,
                new Date(System.currentTimeMillis() + 3600_000), null));
        Activity splash = Jobs.open(SplashActivity.class);
        // Returns the splash activity after it finishes, so callers can still look at what it
        // displayed.
        Jobs.waitFor(splash::isFinishing);
        return splash;
    }

    private static SignUpActivity signUpScreen() throws Exception {
        Jobs.server();
        LoginActivity login = Jobs.open(LoginActivity.class);
        // The click only records an intent. Jobs.open then builds SignUpActivity from the intent
        // that Jobs.nextStarted returns.
        view(login, "signUpButton").performClick();
        return Jobs.open(SignUpActivity.class, Jobs.nextStarted());
    }

    private static SignInActivity signInScreen() throws Exception {
        SignUpActivity signUp = signUpScreen();
        // The sign-in screen is reached by clicking the sign-up view bound as
        // textLoginFbDisclaimer.
        view(signUp, "textLoginFbDisclaimer").performClick();
        return Jobs.open(SignInActivity.class, Jobs.nextStarted());
    }

    @Test
    public void startExchangesAFacebookTokenAndOpensHome() throws Exception {
        // nanoTime makes the token differ between runs, so the server user that carries it belongs
        // to this test.
        String fbToken = "fb-" + System.nanoTime();
        startWithFacebookToken(fbToken);
        assertEquals(HomeActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        // Resolving the id through "me" with the stored auth token proves the splash screen saved
        // a session for the exact user that holds this Facebook token.
        String id = Jobs.call("GET", "me", null, prefs.getString("auth_token")).get("_id").getAsString();
        assertEquals(fbToken, Jobs.server().users.get(id).facebookToken);
    }

    @Test
    public void startWithARefusedFacebookTokenShowsTheMessageAndOpensLogin() throws Exception {
        // A blank token is expected to be refused: the server's message appears on splash, Login
        // opens next, and auth_token reads back as an empty string.
        Activity splash = startWithFacebookToken(" ");
        waitForText(splash, "A Facebook token is required");
        assertEquals(LoginActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertEquals("", prefs.getString("auth_token"));
    }

    @Test
    public void facebookButtonStartsTheSdkLogin() throws Exception {
        Jobs.server();
        LoginActivity login = Jobs.open(LoginActivity.class);
        view(login, "facebookButton").performClick();
        assertEquals(FacebookActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void facebookLoginCancelledFailedOrOfflineShowsWhy() throws Exception {
        Jobs.server();
        LoginActivity login = Jobs.open(LoginActivity.class);
        view(login, "facebookButton").performClick();
        // A cancelled result and an OK result with no data are both expected to end on the same
        // login_fb_fail text.
        shadowOf(login).receiveResult(Jobs.nextStarted(), Activity.RESULT_CANCELED, null);
        waitForText(login, login.getString(R.string.login_fb_fail));

        login = Jobs.open(LoginActivity.class);
        view(login, "facebookButton").performClick();
        shadowOf(login).receiveResult(Jobs.nextStarted(), Activity.RESULT_OK, null);
        waitForText(login, login.getString(R.string.login_fb_fail));

        // Once offline, tapping the Facebook button must start no activity at all, so
        // getNextStartedActivity returns null and the no-internet text appears instead.
        offline();
        login = Jobs.open(LoginActivity.class);
        view(login, "facebookButton").performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        waitForText(login, login.getString(R.string.kindo_no_internet_error));
    }

    @Test
    public void aFailedFacebookProfileRequestStillLogsIn() throws Exception {
        Jobs.server();
        LoginActivity login = Jobs.open(LoginActivity.class);
        AccessToken token = new AccessToken("fb-" + System.nanoTime(), "1234567890", "fb-user", null, null, null,
                new Date(System.currentTimeMillis() + 3600_000), null);
        // The callback class is reached by reflection through its static create method;
        // setAccessible allows the call whatever its visibility.
        Method create = Class.forName("live.kindo.app.sections.login.LoginProfileCallback")
                .getMethod("create", LoginActivity.class, AccessToken.class);
        create.setAccessible(true);
        // a Graph request that fails answers no profile object
        ((GraphRequest.GraphJSONObjectCallback) create.invoke(null, login, token)).onCompleted(null, null);
        // Even with a null profile object, the callback is expected to finish Login, open Home and
        // store a non-empty token.
        Jobs.waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertFalse(prefs.getString("auth_token").isEmpty());
    }

    @Test
    public void termsOpenTheBundledPage() throws Exception {
        Jobs.server();
        LoginActivity login = Jobs.open(LoginActivity.class);
        view(login, "termsText").performClick();
        Intent intent = Jobs.nextStarted();
        // The terms link and the About row in settings must both send the same bundled asset URL.
        assertEquals("file:///android_asset/html/tnc.html", intent.getStringExtra("web_url"));
        WebViewActivity terms = Jobs.open(WebViewActivity.class, intent);
        assertEquals("file:///android_asset/html/tnc.html", shadowOf((WebView) view(terms, "webView")).getLastLoadedUrl());
        // AssetManager.open throws if html/tnc.html is not packaged, so opening and closing it
        // proves the page exists.
        terms.getAssets().open("html/tnc.html").close();

        SettingsActivity settings = Jobs.open(SettingsActivity.class);
        ArrayList<View> about = new ArrayList<>();
        settings.getWindow().getDecorView().findViewsWithText(about, settings.getString(R.string.settings_about), View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText returns the text view itself. Walking up the parents reaches the first
        // clickable ancestor, which is the row that handles the tap.
        View row = about.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals("file:///android_asset/html/tnc.html", Jobs.nextStarted().getStringExtra("web_url"));
    }

    @Test
    public void signUpStoresTheTokenAndNameAndOpensHome() throws Exception {
        SignUpActivity signUp = signUpScreen();
        String email = Jobs.email();
        type(signUp, "etName", "Ann Lee Ray");
        type(signUp, "etEmail", email);
        type(signUp, "etPassword", "secret1");
        Spinner categories = (Spinner) view(signUp, "spinnerCategory");
        // Position 1 is chosen, and its toString text is compared later with the category the
        // server stored.
        categories.setSelection(1);
        assertTrue(view(signUp, "btnSignUp").isEnabled());
        view(signUp, "btnSignUp").performClick();
        Jobs.waitFor(signUp::isFinishing);
        assertEquals(HomeActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        BackendServer.User user = Jobs.server().userByEmail(email);
        // A three-word full name is split at its first space: the first word becomes the first
        // name and the other two words become the last name.
        assertEquals("Lee Ray", user.lastName);
        assertEquals(categories.getItemAtPosition(1).toString(), user.category);
        assertEquals("Ann Lee Ray", prefs.getString("user_name"));
        assertEquals(user._id, Jobs.call("GET", "me", null, prefs.getString("auth_token")).get("_id").getAsString());
    }

    @Test
    public void signUpNeedsEveryFieldAndShowsRefusals() throws Exception {
        SignUpActivity signUp = signUpScreen();
        View button = view(signUp, "btnSignUp");
        type(signUp, "etName", "Bo");
        type(signUp, "etEmail", Jobs.email());
        // With a name and an e-mail but no password the button stays disabled. Typing the password
        // enables it, even though no category has been chosen.
        assertFalse(button.isEnabled());
        type(signUp, "etPassword", "secret1");
        assertTrue(button.isEnabled());

        String used = Jobs.email();
        // The e-mail is registered on the server first, so the form is refused by the server
        // rather than by any local check.
        Jobs.signUp(used, "Cy");
        type(signUp, "etEmail", used);
        button.performClick();
        Jobs.waitFor(() -> "This e-mail is already registered".equals(dialogText()));
        // After a refusal the button must be visible again so the user can retry.
        assertEquals(View.VISIBLE, button.getVisibility());

        // A name made only of spaces is not empty, so the form still submits; the test expects the
        // server's "all required" message.
        type(signUp, "etName", "  ");
        type(signUp, "etEmail", Jobs.email());
        button.performClick();
        Jobs.waitFor(() -> "E-mail, password, first name, last name and category are all required".equals(dialogText()));

        offline();
        button.performClick();
        waitForText(signUp, signUp.getString(R.string.kindo_no_internet_error));
        assertEquals(View.VISIBLE, button.getVisibility());
        // Going offline must leave the button visible and the progress bar gone, not stuck
        // mid-request.
        assertEquals(View.GONE, view(signUp, "progressBar").getVisibility());
    }

    @Test
    public void signInStoresTheTokenAndOpensHome() throws Exception {
        String email = Jobs.email();
        Jobs.signUp(email, "Dee");
        SignInActivity signIn = signInScreen();
        type(signIn, "etEmail", email);
        type(signIn, "etPassword", "secret1");
        assertTrue(view(signIn, "btnSignIn").isEnabled());
        view(signIn, "btnSignIn").performClick();
        Jobs.waitFor(signIn::isFinishing);
        assertEquals(HomeActivity.class.getName(), Jobs.nextStarted().getComponent().getClassName());
        assertEquals(Jobs.server().userByEmail(email)._id,
                Jobs.call("GET", "me", null, prefs.getString("auth_token")).get("_id").getAsString());
    }

    @Test
    public void signInNeedsBothFieldsAndRefusesAWrongPassword() throws Exception {
        String email = Jobs.email();
        Jobs.signUp(email, "Eve");
        SignInActivity signIn = signInScreen();
        View button = view(signIn, "btnSignIn");
        type(signIn, "etEmail", email);
        assertFalse(button.isEnabled());
        // Any non-empty password enables the button; only the server judges whether it is wrong.
        type(signIn, "etPassword", "wrong");
        assertTrue(button.isEnabled());
        button.performClick();
        Jobs.waitFor(() -> "Your email or password is not match".equals(dialogText()));
        assertEquals(View.VISIBLE, button.getVisibility());
        // A refused sign-in stores no token, and the test expects the absent key to read back as
        // an empty string.
        assertEquals("", prefs.getString("auth_token"));

        offline();
        button.performClick();
        waitForText(signIn, signIn.getString(R.string.kindo_no_internet_error));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, view(signIn, "progressBar").getVisibility());
    }

    @Test
    public void signInLinksShowForgotPasswordAndGoBack() throws Exception {
        SignInActivity signIn = signInScreen();
        view(signIn, "textForgotPassword").performClick();
        waitForText(signIn, signIn.getString(R.string.forgot_password));
        TextView noAccount = (TextView) view(signIn, "textNoAccount");
        ((Spanned) noAccount.getText()).getSpans(0, noAccount.length(), ClickableSpan.class)[0].onClick(noAccount);
        // The link is expected to finish the sign-in screen, which returns to the previous one.
        assertTrue(signIn.isFinishing());
    }
}
