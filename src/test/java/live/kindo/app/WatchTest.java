package live.kindo.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;

import live.kindo.app.databinding.ActivityWatchBinding;
import live.kindo.app.databinding.LiveCommentsItemBinding;
import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.sections.watch.WatchActivity;
import live.kindo.server.BackendServer;

import static live.kindo.app.HomeTest.binding;
import static live.kindo.app.HomeTest.shows;
import static live.kindo.app.HomeTest.startChannel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watch a live stream (J9), chat (J10), like (J11), follow (J12), gifts (J13), the broadcaster card (J14), leave (J15). */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    /** The channel as the app reads it from the server's channel list. */
    static LiveArtist artist(JsonObject channel) {
        return new Gson().fromJson(channel, LiveArtist.class);
    }

    static WatchActivity watch(LiveArtist artist) throws Exception {
        return Jobs.open(WatchActivity.class, new WatchActivity.WatchIntent(RuntimeEnvironment.getApplication(), artist));
    }

    /** Publishes a chat message to the channel the way another PubNub client does. */
    static void publish(String channel, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Jobs.server().baseUrl + "/publish/pub-local/sub-local/0/"
                + channel + "/0/" + URLEncoder.encode(json, "UTF-8").replace("+", "%20")).openConnection();
        assertEquals(200, connection.getResponseCode());
    }

    private static int comments(ActivityWatchBinding b) {
        return b.chatPanel.commentList.getAdapter().getItemCount();
    }

    /** Publishes a comment until the screen shows it, so the screen's chat subscription is known to be up. */
    static void chatIsUp(ActivityWatchBinding b, String channel) throws Exception {
        for (int i = 0; i < 20 && comments(b) == 0; i++) {
            publish(channel, "{\"type\":\"comment\",\"sender\":\"Rina Tester\",\"message\":\"Welcome\",\"profile\":\"\"}");
            StartApp.run((android.app.Activity) b.getRoot().getContext(), 500);
        }
        assertTrue(comments(b) > 0);
    }

    /** Counts the views the screen adds to the group from now on (hearts and gift cards go away when their animation ends). */
    static AtomicInteger added(ViewGroup group) {
        AtomicInteger hearts = new AtomicInteger();
        group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                hearts.incrementAndGet();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return hearts;
    }

    private static LiveCommentsItemBinding lastComment(ActivityWatchBinding b) {
        return android.databinding.DataBindingUtil.getBinding(b.chatPanel.commentList.getLayoutManager().findViewByPosition(comments(b) - 1));
    }

    @Test
    public void watchesALiveStream() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set", "music");
        BackendServer.User viewer = Jobs.logIn("Budi");
        viewer.coins = 30;
        BackendServer.Channel c = Jobs.server().channels.get(channel.get("_id").getAsString());
        WatchActivity watch = watch(artist(channel));
        ActivityWatchBinding b = binding(watch);
        ShadowVideoView video = shadowOf(b.videoView);
        assertEquals(channel.getAsJsonObject("view").getAsJsonObject("rtsp").get("rtsp").getAsString(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals("Rina Te...", b.artistHeader.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, b.loadingView.getVisibility());
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, b.loadingView.getVisibility());
        Jobs.waitFor(() -> "30".equals(b.giftPanel.coinsBalanceText.getText().toString()) && c.viewers == 1);

        String chat = channel.getAsJsonObject("chat").get("channel").getAsString();
        chatIsUp(b, chat);
        assertEquals("Welcome", lastComment(b).messageText.getText().toString());
        publish(chat, "{\"type\":\"watch\",\"action\":\"remove\"}");
        publish(chat, "{\"type\":\"watch\",\"action\":\"remove\"}");
        Jobs.waitFor(() -> shows(watch, "0 views"));
        publish(chat, "{\"type\":\"watch\",\"action\":\"add\"}");
        Jobs.waitFor(() -> shows(watch, "1 views"));
        AtomicInteger hearts = added(b.chatPanel.likeContainer);
        publish(chat, "{\"type\":\"like\",\"sender\":\"Sari\"}");
        Jobs.waitFor(() -> hearts.get() == 1);
        AtomicInteger cards = added(b.giftContainer);
        publish(chat, "{\"type\":\"gift\",\"sender\":\"Sari\",\"product\":\"http://x/p.png\",\"profile\":\"\"}");
        Jobs.waitFor(() -> cards.get() == 1);

        watch.finish();
        StartApp.run(watch, 200);
        Jobs.waitFor(() -> c.viewers == 0);
    }
}
