package live.kindo.app;

import android.app.Activity;
import android.content.Intent;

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

import live.kindo.app.sections.settings.SettingsActivity;
import live.kindo.app.sections.settings.subsettings.SubSettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static Activity sub(int c) throws Exception {
        return Jobs.open(SubSettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubSettingsActivity.class).putExtra("setting_category", c));
    }

    static void idle() throws Exception {
        for (int k = 0; k < 5; k++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
    }

    @Test
    public void exploreSub() throws Exception {
        live.kindo.app.storage.Prefs prefs = new live.kindo.app.storage.Prefs(RuntimeEnvironment.getApplication());
        Activity n = sub(0);
        WalletTest.click(n, "Live notifications");
        idle();
        System.out.println("LIVE " + prefs.getBoolean("live_notif"));
        WalletTest.click(n, "Message notifications");
        Intent i = Jobs.nextStarted();
        System.out.println("MSG " + i.getIntExtra("setting_category", -1));
        Activity m = Jobs.open(Activity.class, i);
        WalletTest.click(m, "Sound");
        WalletTest.click(m, "Vibrate");
        WalletTest.click(m, "Vibrate");
        WalletTest.click(m, "Messages from friends");
        idle();
        System.out.println("SUB8 " + prefs.getBoolean("msg_notif") + prefs.getBoolean("sound_notif") + prefs.getBoolean("vib_notif"));
        Activity l = sub(1);
        WalletTest.click(l, "Hide my location");
        idle();
        System.out.println("LOC " + prefs.getBoolean("show_all") + prefs.getBoolean("hide_loc"));
        Activity a = sub(2);
        WalletTest.click(a, "Phone number");
        i = Jobs.nextStarted();
        System.out.println("ACC " + i.getIntExtra("setting_category", -1));
        WalletTest.click(a, "Facebook");
        System.out.println("FB " + Jobs.nextStarted());
        Activity p = Jobs.open(Activity.class, i);
        WalletTest.click(p, "Change phone number");
        i = Jobs.nextStarted();
        System.out.println("PHONE " + i.getIntExtra("setting_category", -1));
        Activity c = Jobs.open(Activity.class, i);
        android.widget.Spinner sp = (android.widget.Spinner) WalletTest.find(c.getWindow().getDecorView(), "Indonesia").getParent();
        System.out.println("SPIN " + sp.getCount());
        sp.setSelection(1);
        idle();
        System.out.println("C10 " + StartApp.texts(c));
        android.widget.EditText e = null;
        java.util.ArrayList<android.view.View> vs = new java.util.ArrayList<>();
        c.getWindow().getDecorView().findViewsWithText(vs, "Save", android.view.View.FIND_VIEWS_WITH_TEXT);
        dumpEdits(c.getWindow().getDecorView());
        edits.get(0).setText("81234567");
        WalletTest.click(c, "Save");
        i = Jobs.nextStarted();
        System.out.println("SAVED " + i.getIntExtra("setting_category", -1) + " " + prefs.getInt("phone_index") + " " + prefs.getString("phone_num"));
        Activity v = Jobs.open(Activity.class, i);
        System.out.println("C11 " + StartApp.texts(v));
        edits.clear(); dumpEdits(v.getWindow().getDecorView());
        edits.get(0).setText("1234");
        WalletTest.click(v, "Verify");
        idle();
        System.out.println("VERIFIED " + StartApp.texts(v));
        WalletTest.click(p, "Change password");
        Activity w = Jobs.open(Activity.class, Jobs.nextStarted());
        edits.clear(); dumpEdits(w.getWindow().getDecorView());
        edits.get(0).setText("old");
        edits.get(1).setText("new");
        WalletTest.click(w, "Save");
        idle();
        System.out.println("PASS " + StartApp.texts(w));
    }

    static java.util.List<android.widget.EditText> edits = new java.util.ArrayList<>();
    static void dumpEdits(android.view.View v) {
        if (v instanceof android.widget.EditText) { edits.add((android.widget.EditText) v); System.out.println("EDIT hint=" + ((android.widget.EditText) v).getHint()); }
        if (v instanceof android.view.ViewGroup) for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) dumpEdits(((android.view.ViewGroup) v).getChildAt(k));
    }

    @Test
    public void explore() throws Exception {
        Jobs.logIn("Sia");
        File dir = ((KindoLiveApp) RuntimeEnvironment.getApplication()).getCacheManager().getCacheDirectory();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.0"))) { out.write(new byte[3 * 1024 * 1024]); }
        Activity settings = Jobs.open(SettingsActivity.class);
        System.out.println("SETTINGS " + StartApp.texts(settings));
        WalletTest.click(settings, "Clear cache");
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        Jobs.waitFor(() -> true);
        System.out.println("AFTER " + StartApp.texts(settings) + " toast " + ShadowToast.getTextOfLatestToast() + " exists " + dir.exists());
        WalletTest.click(settings, "About");
        Intent i = Jobs.nextStarted();
        System.out.println("ABOUT " + i + " " + i.getStringExtra("web_url"));
        Activity web = Jobs.open(Activity.class, i);
        WalletTest.click(settings, "Blocked list");
        i = Jobs.nextStarted();
        System.out.println("BLOCKED " + i + " " + i.getIntExtra("setting_category", -1));
        Activity blocked = Jobs.open(Activity.class, i);
        System.out.println("BLOCKED " + StartApp.texts(blocked));
        AccessToken.setCurrentAccessToken(new AccessToken("fbtok", "app", "fbuser", null, null, null, new Date(System.currentTimeMillis() + 100000000L), null));
        WalletTest.click(settings, "Log out");
        d = (MaterialDialog) ShadowDialog.getLatestDialog();
        d.getActionButton(DialogAction.POSITIVE).performClick();
        Jobs.waitFor(() -> true);
        i = Jobs.nextStarted();
        System.out.println("LOGOUT " + i + " flags " + Integer.toHexString(i.getFlags()) + " token " + AccessToken.getCurrentAccessToken() + " prefs " + RuntimeEnvironment.getApplication().getSharedPreferences("kindoPref", 0).getAll() + " finishing " + settings.isFinishing());
    }
}
