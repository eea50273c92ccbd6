/*
 * Drives the wallet screens in Robolectric against the local backend server: gold income and coins
 * reached from the profile menu, and the top-up that creates a server order and opens a web page.
 * Seeded balances are written straight onto server users, and the tests then wait until the
 * screens show them. Auth failures are produced by swapping the stored token for a bad one, and
 * connection failures by clearing the active network. find, click, peekStarted and offline are
 * package-visible so that other tests can share them.
 */
package live.kindo.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkService;
import live.kindo.app.sections.model.UnipinResponse;
import live.kindo.app.sections.profile.ProfileActivity;
import live.kindo.app.sections.profile.coins.MyCoinsActivity;
import live.kindo.app.sections.profile.coins.MyCoinsPresenter;
import live.kindo.app.sections.profile.income.IncomeActivity;
import live.kindo.app.sections.webview.WebViewActivity;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;
import live.kindo.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Wallet jobs: gold income (J28), coins and the Unipin top-up (J29). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** The shown text view with exactly this text, or null. */
    static View find(Activity screen, String text) {
        // The search starts at the decor view, so it covers the whole window.
        return find(screen.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // A match needs the view itself and every ancestor to be visible, a TextView, and exact
        // text equality, so a "40" view does not match a search for "4".
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The search is depth-first in child order and returns the first match, so when two shown
        // views carry the same text, the earlier one in the tree wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the shown text, or the clickable view that holds it. */
    static void click(Activity screen, String text) {
        View view = find(screen, text);
        assertNotNull(text, view);
        // Climbs from the text view to its nearest clickable ancestor, so a row's label clicks the
        // whole row; the text must lie inside some clickable view.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static Intent peekStarted() {
        // Only peeks, so the intent stays queued for a later Jobs.nextStarted().
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static void offline() {
        // A null active network is what ConnectivityManager reports when the device is offline, so
        // the app's connectivity check sees no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Opens my profile and the screen its menu row opens. */
    private static Activity fromProfile(String row) throws Exception {
        Activity profile = Jobs.open(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProfileActivity.class).putExtra("is_my_profile", true));
        // The profile loads its menu asynchronously, so the row must be shown before click() can
        // find it.
        Jobs.waitFor(() -> find(profile, row) != null);
        click(profile, row);
        // The row's click is expected to start exactly one activity, and that started intent is
        // launched here as a generic Activity; callers then check its class.
        return Jobs.open(Activity.class, Jobs.nextStarted());
    }

    @Test
    public void goldIncomeFromProfile() throws Exception {
        // The gold balance is set on the server user before the screen opens, so "40" can only
        // come from the balance request.
        Jobs.logIn("Gia").gold = 40;
        Activity income = fromProfile("Gold");
        assertEquals(IncomeActivity.class, income.getClass());
        // After the load, the progress spinner must be hidden and no Retry button shown.
        Jobs.waitFor(() -> find(income, "40") != null);
        assertEquals(View.GONE, income.findViewById(R.id.progress_balance).getVisibility());
        assertNull(find(income, "Retry"));
    }

    @Test
    public void coinsAndUnipinTopUpFromProfile() throws Exception {
        BackendServer.User me = Jobs.logIn("Cai");
        me.coins = 7;
        Activity coins = fromProfile("Coins");
        assertEquals(MyCoinsActivity.class, coins.getClass());
        Jobs.waitFor(() -> find(coins, "7") != null);
        click(coins, "Unipin");
        // Tapping the top-up makes a server request first, so the web page intent appears only
        // after that request returns.
        Jobs.waitFor(() -> peekStarted() != null);
        Intent web = Jobs.nextStarted();
        BackendServer.Order order = null;
        // Keeps the last order in the map's iteration order whose user is this test's user; other
        // tests' orders on the shared server are skipped.
        for (BackendServer.Order o : Jobs.server().orders.values()) {
            order = me._id.equals(o.user) ? o : order;
        }
        assertEquals("kindo://topup", order.returnURL);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web URL is the server base URL plus the order's payment path, for example base +
        // "/payments/unipin/orders/" + the order's id.
        assertEquals(Jobs.server().baseUrl + "/payments/unipin/orders/" + order._id, web.getStringExtra("web_url"));
        Jobs.open(WebViewActivity.class, web);
        // Opening the web page alone does not settle the order, so the status stays pending and
        // the coin balance stays at 7.
        assertEquals("pending", order.status);
        assertEquals(7, me.coins);
    }

    @Test
    public void refusedBalanceShowsTheMessageAndRetryLoadsAgain() throws Exception {
        BackendServer.User me = Jobs.logIn("Ria");
        me.gold = 12;
        me.coins = 34;
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        // The real token is kept so it can be restored before Retry.
        String token = prefs.getString("auth_token");
        // A token the server rejects makes both balance requests fail with the sign-in message.
        prefs.putString("auth_token", "expired");
        Activity income = Jobs.open(IncomeActivity.class);
        Activity coins = Jobs.open(MyCoinsActivity.class);
        Jobs.waitFor(() -> find(income, "Sign in first") != null && find(coins, "Sign in first") != null);
        // The gold value must not appear while the request is refused.
        assertNull(find(income, "12"));
        // The good token is restored before Retry, so the second load must succeed and clear both
        // the message and the Retry button.
        prefs.putString("auth_token", token);
        click(income, "Retry");
        click(coins, "Retry");
        Jobs.waitFor(() -> find(income, "12") != null && find(coins, "34") != null);
        assertNull(find(income, "Retry"));
        assertNull(find(coins, "Retry"));
        assertNull(find(income, "Sign in first"));
        assertNull(find(coins, "Sign in first"));
    }

    @Test
    public void offlineNothingIsRequested() throws Exception {
        Jobs.logIn("Oda");
        Activity coins = Jobs.open(MyCoinsActivity.class);
        // The coins screen is loaded while online, so its top-up button is on screen before the
        // network goes away.
        Jobs.waitFor(() -> find(coins, "0") != null);
        // The order count is taken before going offline so the final check proves the top-up sent
        // no request.
        int orders = Jobs.server().orders.size();
        offline();
        Activity income = Jobs.open(IncomeActivity.class);
        Jobs.waitFor(() -> find(income, "No internet connection") != null);
        // The offline path must also hide the progress spinner.
        assertEquals(View.GONE, income.findViewById(R.id.progress_balance).getVisibility());
        click(coins, "Unipin");
        Jobs.waitFor(() -> find(coins, "No internet connection") != null);
        // Offline, the top-up creates no order on the server and starts no activity.
        assertEquals(orders, Jobs.server().orders.size());
        assertNull(peekStarted());
    }

    @Test
    public void unipinRefusedOrWithoutPaymentPageOpensNothing() throws Exception {
        Jobs.logIn("Uma");
        Activity coins = Jobs.open(MyCoinsActivity.class);
        Jobs.waitFor(() -> find(coins, "0") != null);
        // With the bad token, the top-up order request is refused and the screen shows the sign-in
        // message instead of opening a page.
        new Prefs(RuntimeEnvironment.getApplication()).putString("auth_token", "expired");
        click(coins, "Unipin");
        Jobs.waitFor(() -> find(coins, "Sign in first") != null);
        // Every method of this proxy returns one UnipinResponse whose paymentURL is a single
        // space, so the presenter receives a blank payment page address.
        NetworkService blank = (NetworkService) Proxy.newProxyInstance(NetworkService.class.getClassLoader(),
                new Class<?>[] {NetworkService.class}, (proxy, method, args) ->
                        rx.Observable.just(new Gson().fromJson("{\"paymentURL\": \" \"}", UnipinResponse.class)));
        // A new presenter bound to the same screen uses the proxy; its blank-URL response must end
        // in the wallet connection error and start nothing.
        new MyCoinsPresenter((MyCoinsActivity) coins, new NetworkCalls(blank), new ConnectivityChecker(coins)).loadUnipin();
        Jobs.waitFor(() -> find(coins, coins.getString(R.string.kindo_error_connection_wallet)) != null);
        assertNull(peekStarted());
    }
}
