/*
 * Checks the summary screen shown after a stream ends, using channels started through the home
 * tests' helper and then changed directly on the backend server. The screen's viewer count and
 * duration, follow button, avatar link and close button are checked against the server's channel
 * and follow records. The error path covers a channel missing from the server and a device with no
 * network. The viewer's id is written to preferences before each screen opens, because whether
 * following is allowed depends on how that id compares with the channel owner's id.
 */
package live.kindo.app;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import live.kindo.app.databinding.ActivityWatchEndBinding;
import live.kindo.app.sections.profile.more.MoreProfileActivity;
import live.kindo.app.sections.watch.end.WatchEndActivity;
import live.kindo.app.storage.Prefs;
import live.kindo.server.BackendServer;

import static live.kindo.app.Jobs.binding;
import static live.kindo.app.Jobs.shows;
import static live.kindo.app.HomeTest.startChannel;
import static live.kindo.app.WatchTest.artist;
import static live.kindo.app.WatchTest.follows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stream-ended summary (J16) and following from it (J12). */
@RunWith(RobolectricTestRunner.class)
public class WatchEndTest {

    /** Stops the channel on the server after it ran for 1 h 2 min 3 s with two viewers. */
    private static void stop(JsonObject channel) {
        BackendServer server = Jobs.server();
        // The channel fields are changed while holding the server object's lock, the same lock the
        // other direct server reads in these tests take.
        synchronized (server) {
            BackendServer.Channel c = server.channels.get(channel.get("_id").getAsString());
            c.status = "stopped";
            c.stoppedAt = System.currentTimeMillis();
            // The start time is set 3723000 ms before the stop time: 3723 s is 1 h 2 min 3 s,
            // which the screen is expected to show as "01:02:03".
            c.startedAt = c.stoppedAt - 3723000;
            // Two distinct joined ids are expected to show as "2 Viewers".
            c.joined.add("viewer-1");
            c.joined.add("viewer-2");
        }
    }

    /** A signed-up viewer with the id the app stores after GET me. */
    private static BackendServer.User viewer(String firstName) throws Exception {
        BackendServer.User viewer = Jobs.logIn(firstName);
        // Without this id, the screen cannot compare the viewer with the channel owner.
        new Prefs(RuntimeEnvironment.getApplication()).putString("user_id", viewer._id);
        return viewer;
    }

    private static WatchEndActivity end(JsonObject channel) throws Exception {
        return Jobs.open(WatchEndActivity.class, new WatchEndActivity.WatchEndIntent(RuntimeEnvironment.getApplication(), artist(channel)));
    }

    @Test
    public void showsTheSummaryAndFollows() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        String owner = channel.getAsJsonObject("owner").get("_id").getAsString();
        stop(channel);
        BackendServer.User viewer = viewer("Budi");
        WatchEndActivity end = end(channel);
        ActivityWatchEndBinding b = binding(end);
        // The summary loads asynchronously, so the test waits for both the viewer count and the
        // duration before checking the static fields.
        Jobs.waitFor(() -> shows(end, "2 Viewers") && shows(end, "01:02:03"));
        assertTrue(shows(end, "Rina Tester"));
        assertTrue(shows(end, "Music"));

        assertTrue(b.followButton.isEnabled());
        b.followButton.performClick();
        // The button turns disabled once the follow request completes, and only then is the
        // server's follow record checked.
        Jobs.waitFor(() -> !b.followButton.isEnabled());
        assertTrue(follows(viewer, owner));
        assertEquals("You are now following Rina Tester", Jobs.dialogText());

        b.avatarImage.performClick();
        Intent profile = Jobs.nextStarted();
        assertEquals(MoreProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The avatar opens the owner's profile, keyed by the owner id from the channel JSON.
        assertEquals(owner, profile.getStringExtra("profile_id"));

        b.closeButton.performClick();
        assertTrue(end.isFinishing());
    }

    @Test
    public void followIsOffForOwnAndFollowedChannels() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        String owner = channel.getAsJsonObject("owner").get("_id").getAsString();
        stop(channel);
        new Prefs(RuntimeEnvironment.getApplication()).putString("user_id", owner);
        // With the stored user id equal to the owner, the button is disabled right away, with no
        // wait for any request.
        assertFalse(((ActivityWatchEndBinding) binding(end(channel))).followButton.isEnabled());

        viewer("Budi");
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", owner);
        // The follow is created straight through the API with the viewer's stored token, so the
        // screen learns of it only from the server.
        Jobs.call("POST", "me/followees", follow, new Prefs(RuntimeEnvironment.getApplication()).getString("auth_token"));
        ActivityWatchEndBinding b = binding(end(channel));
        // For an existing follow, the button turns disabled only after the screen's load, so this
        // waits and does not assert immediately.
        Jobs.waitFor(() -> !b.followButton.isEnabled());
    }

    @Test
    public void showsWhyTheSummaryCannotLoad() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        viewer("Budi");
        BackendServer server = Jobs.server();
        synchronized (server) {
            // With the channel removed from the server, the summary request returns the
            // unknown-channel error.
            server.channels.remove(channel.get("_id").getAsString());
        }
        WatchEndActivity gone = end(channel);
        Jobs.waitFor(() -> shows(gone, "Unknown channel"));
        // On that error, the duration shows its zero form "00:00:00".
        assertTrue(shows(gone, "00:00:00"));

        Jobs.offline();
        WatchEndActivity offline = end(channel);
        // The offline screen is simply run for 500 before the check, since it has no other sign of
        // being done.
        StartApp.run(offline, 500);
        assertTrue(shows(offline, offline.getString(R.string.kindo_no_internet_error)));
    }
}
