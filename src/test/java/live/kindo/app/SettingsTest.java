/*
 * Exercises the settings screens: cache clearing, log out, blocked list and about, and the
 * SubSettingsActivity categories chosen by the setting_category extra. The helpers find views by
 * visible text or hint through WalletTest.find and click, answer MaterialDialog prompts, and fill
 * EditTexts by hint. The tests then check both the screens and what ends up stored in Prefs,
 * NotificationSettings, the cache directory or the Facebook token. Screens reached by a click are
 * opened from Jobs.nextStarted, so each click must come just before its next() or nextStarted
 * call.
 */
package live.kindo.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import live.kindo.app.sections.login.LoginActivity;
import live.kindo.app.sections.settings.SettingsActivity;
import live.kindo.app.sections.settings.subsettings.SubSettingsActivity;
import live.kindo.app.sections.webview.WebViewActivity;
import live.kindo.app.storage.NotificationSettings;
import live.kindo.app.storage.Prefs;

import static live.kindo.app.WalletTest.click;
import static live.kindo.app.WalletTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings jobs: clear the image cache (J30), log out (J31), blocked list and about (J32), sub-settings (J33). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens SubSettingsActivity on one category number; the tests use 0 for notifications, 1 for
     * location, 2 for accounts and 3 for the blocked list, plus 8 and 10 as checked below.
     */
    private static Activity category(int category) throws Exception {
        return Jobs.open(SubSettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubSettingsActivity.class).putExtra("setting_category", category));
    }

    private static Activity next() throws Exception {
        // Opens whatever the last click started, typed only as an Activity.
        return Jobs.open(Activity.class, Jobs.nextStarted());
    }

    /**
     * Clicks a button of the newest dialog; the last dialog shown must be a MaterialDialog.
     */
    private static void answer(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
    }

    /** The switch of the settings row with this label. */
    private static SwitchCompat toggleOf(Activity screen, String label) {
        // Walks up from the label to its first clickable ancestor, the row, then searches that row
        // for its switch; the label must be found and sit inside a clickable row.
        View row = find(screen, label);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        return findSwitch(row);
    }

    /**
     * Depth-first: returns the first SwitchCompat in the subtree, or null if there is none.
     */
    private static SwitchCompat findSwitch(View view) {
        if (view instanceof SwitchCompat) {
            return (SwitchCompat) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SwitchCompat found = findSwitch(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Sets the text of every EditText in the subtree whose hint matches, not just the first; a
     * missing hint compares as the string null.
     */
    private static void type(View view, String hint, String text) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            ((EditText) view).setText(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            type(((ViewGroup) view).getChildAt(i), hint, text);
        }
    }

    private static void type(Activity screen, String hint, String text) {
        type(screen.getWindow().getDecorView(), hint, text);
    }

    /**
     * Creates parent directories, then writes a file of the given size filled with zero bytes, so
     * the cache holds a known total.
     */
    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void clearTheImageCache() throws Exception {
        Jobs.logIn("Cia");
        File cache = ((KindoLiveApp) RuntimeEnvironment.getApplication()).getCacheManager().getCacheDirectory();
        // 2 MB in a subdirectory plus 1 MB at the top make the 3 MB the screen must report, so
        // nested files must be counted.
        write(new File(cache, "glide/1.0"), 2 * 1024 * 1024);
        write(new File(cache, "2.0"), 1024 * 1024);
        Activity settings = Jobs.open(SettingsActivity.class);
        assertNotNull(find(settings, "3 MB"));
        click(settings, "Clear cache");
        // Declining keeps the cache; only confirming deletes the directory itself, after which the
        // size shown drops to 0 KB.
        answer(DialogAction.NEGATIVE);
        assertTrue(cache.exists());
        click(settings, "Clear cache");
        answer(DialogAction.POSITIVE);
        assertFalse(cache.exists());
        assertEquals("3 MB cleared", ShadowToast.getTextOfLatestToast());
        Jobs.waitFor(() -> find(settings, "0 KB") != null);
    }

    @Test
    public void logOut() throws Exception {
        Jobs.logIn("Lou");
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        prefs.putString("user_name", "Lou Tester");
        // Live notifications turned on and a Facebook token valid for an hour; logging out must
        // clear both along with the rest.
        new NotificationSettings(prefs).setLiveNotif(true);
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "app", "fb-user", null, null, null,
                new Date(System.currentTimeMillis() + 3600000), null));
        Activity settings = Jobs.open(SettingsActivity.class);
        click(settings, "Log out");
        // Declining must leave stored data untouched and start no screen.
        answer(DialogAction.NEGATIVE);
        assertEquals("Lou Tester", prefs.getString("user_name"));
        assertNull(Jobs.nextStarted());
        click(settings, "Log out");
        answer(DialogAction.POSITIVE);
        assertNull(AccessToken.getCurrentAccessToken());
        // The whole kindoPref store must be empty, including the name and notification setting put
        // there above.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("kindoPref", 0).getAll().isEmpty());
        Intent login = Jobs.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen must start in a new task with the old one cleared, and settings must be
        // finishing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void blockedListAndAbout() throws Exception {
        Jobs.logIn("Bea");
        Activity settings = Jobs.open(SettingsActivity.class);
        click(settings, "Blocked list");
        Intent blocked = Jobs.nextStarted();
        // Blocked list opens category 3; a new user's list is empty.
        assertEquals(3, blocked.getIntExtra("setting_category", -1));
        RecyclerView list = (RecyclerView) Jobs.open(SubSettingsActivity.class, blocked).findViewById(R.id.list_blocked);
        assertEquals(0, list.getAdapter().getItemCount());
        click(settings, "About");
        Intent about = Jobs.nextStarted();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        // About loads a bundled asset page in the web view, which must also open.
        assertEquals("file:///android_asset/html/tnc.html", about.getStringExtra("web_url"));
        Jobs.open(WebViewActivity.class, about);
    }

    @Test
    public void notificationAndLocationSwitchesAreStored() throws Exception {
        NotificationSettings stored = new NotificationSettings(new Prefs(RuntimeEnvironment.getApplication()));
        Activity notifications = category(0);
        click(notifications, "Live notifications");
        assertTrue(stored.isLiveNotif());
        // The stored value changes at once; the wait covers the switch catching up.
        Jobs.waitFor(() -> toggleOf(notifications, "Live notifications").isChecked());
        click(notifications, "Message notifications");
        // Message notifications opens its own screen instead of toggling, so isMsgNotif stays
        // false.
        Activity messages = next();
        click(messages, "Sound");
        // Vibrate is clicked twice, on then off, so it ends false, while Sound, clicked once, ends
        // true.
        click(messages, "Vibrate");
        click(messages, "Vibrate");
        assertTrue(stored.isSoundNotif());
        assertFalse(stored.isVibNotif());
        assertFalse(stored.isMsgNotif());
        click(category(1), "Hide my location");
        assertTrue(stored.isHideLoc());
        assertFalse(stored.isShowAll());
        // Switches on a freshly opened screen must reflect storage: hide on, show-to-everyone off,
        // and Sound on in category 8.
        Activity again = category(1);
        assertTrue(toggleOf(again, "Hide my location").isChecked());
        assertFalse(toggleOf(again, "Show my location to everyone").isChecked());
        assertTrue(toggleOf(category(8), "Sound").isChecked());
    }

    @Test
    public void changePhoneNumberVerifyItAndChangePassword() throws Exception {
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        Activity accounts = category(2);
        click(accounts, "Facebook");
        // The Facebook row starts no screen here.
        assertNull(Jobs.nextStarted());
        click(accounts, "Phone number");
        Activity phone = next();
        assertNotNull(find(phone, "+62"));
        click(phone, "Change phone number");
        Activity change = next();
        ((Spinner) find(change, "Indonesia").getParent()).setSelection(1);
        // Position 1 of the country spinner switches the code from Indonesia's +62 to +61.
        Jobs.waitFor(() -> find(change, "+61") != null);
        type(change, "Phone number", "81234567");
        click(change, "Save");
        // Save stores the spinner index and the bare number, then opens verification with code and
        // number joined: +61 and 81234567 give +6181234567.
        assertEquals(1, prefs.getInt("phone_index"));
        assertEquals("81234567", prefs.getString("phone_num"));
        Activity verification = next();
        assertNotNull(find(verification, "+6181234567"));
        type(verification, "Verification code", "1234");
        click(verification, "Verify");
        Jobs.waitFor(() -> find(verification, "Phone number saved") != null);
        // A fresh accounts screen reads the saved number back.
        assertNotNull(find(category(2), "81234567"));
        // The phone screen is still open, so its password row is used.
        click(phone, "Change password");
        Activity password = next();
        type(password, "Current password", "secret1");
        type(password, "New password", "secret2");
        click(password, "Save");
        Jobs.waitFor(() -> find(password, "Password changed") != null);

        // the change screen opens again at the stored country
        Activity again = category(10);
        StartApp.run(again, 500);
        assertNotNull(find(again, "+61"));
    }
}
