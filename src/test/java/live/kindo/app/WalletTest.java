package live.kindo.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import live.kindo.app.sections.profile.ProfileActivity;
import live.kindo.server.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void explore() throws Exception {
        BackendServer.User me = Jobs.logIn("Gia");
        me.gold = 40;
        me.coins = 7;
        Activity profile = Jobs.open(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("is_my_profile", true));
        Jobs.waitFor(() -> find(profile.getWindow().getDecorView(), "Gold") != null);
        System.out.println("PROFILE " + StartApp.texts(profile));
        click(profile, "Gold");
        Intent next = Jobs.nextStarted();
        System.out.println("NEXT " + next);
        Activity income = Jobs.open(Activity.class, next);
        Jobs.waitFor(() -> find(income.getWindow().getDecorView(), "40") != null);
        System.out.println("INCOME " + StartApp.texts(income));
        click(profile, "Coins");
        Activity coins = Jobs.open(Activity.class, Jobs.nextStarted());
        Jobs.waitFor(() -> find(coins.getWindow().getDecorView(), "7") != null);
        System.out.println("COINS " + StartApp.texts(coins));
        click(coins, "Unipin");
        for (int i = 0; i < 40; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(50); }
        System.out.println("ORDERS " + Jobs.server().orders.size() + " " + StartApp.texts(coins) + " dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing() + " snack " + StartApp.texts(coins) + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("PEEK " + org.robolectric.Shadows.shadowOf(coins).peekNextStartedActivity() + " " + org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Jobs.waitFor(() -> shadowNext() != null);
        System.out.println("WEB " + last + " " + last.getStringExtra("web_url"));
    }
    static void dump(View v, String ind) { System.out.println(ind + v.getClass().getSimpleName() + " " + v.getVisibility() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")); if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  "); }
    static Intent last;
    static Intent shadowNext() { last = Jobs.nextStarted(); return last; }
}
