package live.kindo.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import live.kindo.app.storage.Prefs;
import live.kindo.server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the job tests share: the server stand-in, a signed-up user, the main looper. */
final class Jobs {

    private static final AtomicInteger users = new AtomicInteger();

    private Jobs() {
    }

    static BackendServer server() {
        return BackendServer.start();
    }

    /** A new unique e-mail address. */
    static String email() {
        return "user" + System.nanoTime() + "-" + users.incrementAndGet() + "@kindo.test";
    }

    /** Signs a user up with the server; returns the token it answers. */
    static String signUp(String email, String firstName) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", "secret1");
        body.addProperty("firstName", firstName);
        body.addProperty("lastName", "Tester");
        body.addProperty("category", "Music");
        return call("POST", "auth/plain/signup", body, null).get("token").getAsString();
    }

    /** Signs a new user up and stores the token the way the app does after a sign-in. */
    static BackendServer.User logIn(String firstName) throws Exception {
        String email = email();
        new Prefs(RuntimeEnvironment.getApplication()).putString("auth_token", signUp(email, firstName));
        return server().userByEmail(email);
    }

    /** A JSON call to the server's API as the given token. */
    static JsonObject call(String method, String path, JsonObject body, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl + "/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    static <T extends Activity> T open(Class<T> type) throws Exception {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        return type.cast(StartApp.open(intent));
    }

    /**
     * The snackbar that waits for the shown one to leave. The design library's queue holds it only
     * weakly, so a garbage collection while the test waits would drop it and fail the test at random.
     */
    private static Object waitingSnackbar;

    /** Runs the main looper, with background work going on in real time, until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        Object queue = ReflectionHelpers.callStaticMethod(Class.forName("android.support.design.widget.SnackbarManager"), "getInstance");
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Object next = ReflectionHelpers.getField(queue, "mNextSnackbar");
            waitingSnackbar = next == null ? null : ReflectionHelpers.<WeakReference<?>>getField(next, "callback").get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    /** The next activity the app started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The binding of the activity's layout. */
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Whether one of the screen's shown views has exactly this text. */
    static boolean shows(Activity activity, String text) {
        return StartApp.texts(activity).contains(text);
    }

    /** Takes the device offline; returns the network it had. */
    static NetworkInfo offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        return network;
    }

    /** The dialog that shows, or null. */
    static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    /** The message of the dialog that shows, or null. */
    static String dialogText() {
        MaterialDialog dialog = dialog();
        return dialog != null ? dialog.getContentView().getText().toString() : null;
    }

    /** The views the screen adds to the group from now on (hearts and gift cards leave again when their animation ends). */
    static List<View> added(ViewGroup group) {
        List<View> added = new ArrayList<>();
        group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return added;
    }
}
