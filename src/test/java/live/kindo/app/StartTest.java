/*
 * Launches the app from the package's launcher intent and checks that the splash screen hands over
 * to login when nothing is stored and to home when an auth token is stored.
 */
package live.kindo.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.login.LoginActivity;
import live.kindo.app.sections.splash.SplashActivity;
import live.kindo.app.storage.Prefs;

import static org.junit.Assert.assertEquals;

/** The app's start: the manifest's launcher is the splash screen, which picks Login or Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Activity launch() throws Exception {
        Jobs.server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager, so the manifest's launcher entry is what gets
        // tested.
        Activity splash = StartApp.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // This is checked before the splash runs, so a wrong launcher activity fails here and not
        // at the final screen.
        assertEquals(SplashActivity.class, splash.getClass());
        return StartApp.run(splash, 3500);
    }

    @Test
    public void opensLoginWhenNothingIsStored() throws Exception {
        assertEquals(LoginActivity.class, launch().getClass());
    }

    @Test
    public void opensHomeWhenATokenIsStored() throws Exception {
        // The token comes from a real sign-up on the test server and is stored under auth_token
        // before launch().
        new Prefs(RuntimeEnvironment.getApplication()).putString("auth_token", Jobs.signUp(Jobs.email(), "Ana"));
        assertEquals(HomeActivity.class, launch().getClass());
    }
}
