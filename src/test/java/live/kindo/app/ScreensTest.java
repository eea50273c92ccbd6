/*
 * Opens screens that no menu leads to, each straight from an explicit intent, and checks that each
 * shows its own content. The first test covers the gold balance and its packs, a bank row that
 * toasts its name, and the titles of six more screens. The second covers the gold screen's error
 * and retry path, driven by the token kept in Prefs.
 */
package live.kindo.app;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import live.kindo.app.sections.profile.coins.topup.TopupCoinsActivity;
import live.kindo.app.sections.profile.edit.career.EditCareerActivity;
import live.kindo.app.sections.profile.edit.dob.EditDobActivity;
import live.kindo.app.sections.profile.edit.education.EditEducationActivity;
import live.kindo.app.sections.profile.edit.hometown.EditHometownActivity;
import live.kindo.app.sections.profile.feedback.FeedbackActivity;
import live.kindo.app.sections.profile.gold.MyGoldActivity;
import live.kindo.app.sections.profile.level.LevelActivity;
import live.kindo.app.storage.Prefs;

import static live.kindo.app.WalletTest.click;
import static live.kindo.app.WalletTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The screens no menu opens (J34): each opens by its intent with its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Activity open(Class<? extends Activity> type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Fails with the class name if the intent resolves to no declared activity, before trying
        // to open it.
        assertNotNull(type.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return Jobs.open(type, intent);
    }

    @Test
    public void screensNoMenuOpensOpenByTheirIntent() throws Exception {
        // The balance is set on the server's user record, so 55 can only appear after a load,
        // which the wait below allows for.
        Jobs.logIn("Lia").gold = 55;
        Activity gold = open(MyGoldActivity.class);
        Jobs.waitFor(() -> find(gold, "55") != null);
        // Coin amount and price of each pack, in pairs.
        for (String text : new String[] {"50", "IDR 15,000", "300", "IDR 100,000", "850", "IDR 270,000", "4000", "IDR 1,200,000"}) {
            assertNotNull(text, find(gold, text));
        }
        Activity topUp = open(TopupCoinsActivity.class);
        click(topUp, "Bank Mandiri");
        assertEquals("Bank Mandiri", ShadowToast.getTextOfLatestToast());
        // LinkedHashMap keeps insertion order, so screens open in the listed order and a failed
        // assertion names the missing title.
        Map<Class<? extends Activity>, String> titles = new LinkedHashMap<>();
        titles.put(LevelActivity.class, "Level");
        titles.put(FeedbackActivity.class, "Feedback");
        titles.put(EditCareerActivity.class, "Career");
        titles.put(EditDobActivity.class, "Date of birth");
        titles.put(EditEducationActivity.class, "Education");
        titles.put(EditHometownActivity.class, "Hometown");
        for (Map.Entry<Class<? extends Activity>, String> screen : titles.entrySet()) {
            assertNotNull(screen.getValue(), find(open(screen.getKey()), screen.getValue()));
        }
    }

    @Test
    public void myGoldRefusedShowsItsOwnMessageAndRetryLoadsAgain() throws Exception {
        Jobs.logIn("Gus").gold = 9;
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        String token = prefs.getString("auth_token");
        // An unknown token makes the balance request fail; the real one is kept so it can be put
        // back before retrying.
        prefs.putString("auth_token", "expired");
        Activity gold = open(MyGoldActivity.class);
        Jobs.waitFor(() -> find(gold, "Failed to load your balance") != null);
        assertNull(find(gold, "IDR 15,000"));
        prefs.putString("auth_token", token);
        click(gold, "Retry");
        // Retry must reload both the balance 9 and the packs, and the error text must be gone.
        Jobs.waitFor(() -> find(gold, "9") != null && find(gold, "IDR 15,000") != null);
        assertNull(find(gold, "Failed to load your balance"));
    }
}
