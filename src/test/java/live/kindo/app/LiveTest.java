package live.kindo.app;

import android.app.Instrumentation;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.lanteza.gocoder.sdk.api.WowzaGoCoder;
import com.lanteza.gocoder.sdk.api.broadcast.WZBroadcast;
import com.pubnub.api.PubNub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import live.kindo.app.databinding.ActivityLiveBinding;
import live.kindo.app.databinding.ActivityLiveEndBinding;
import live.kindo.app.databinding.GiftProductLayoutBinding;
import live.kindo.app.databinding.HomeBinding;
import live.kindo.app.databinding.LiveCommentsItemBinding;
import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.live.LiveActivity;
import live.kindo.app.sections.live.end.LiveEndActivity;
import live.kindo.app.storage.Prefs;
import live.kindo.server.BackendServer;

import static live.kindo.app.Jobs.added;
import static live.kindo.app.Jobs.binding;
import static live.kindo.app.Jobs.dialog;
import static live.kindo.app.Jobs.offline;
import static live.kindo.app.Jobs.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Go live jobs J17–J19: set up and start a broadcast, chat while live, end it and see the summary. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    private final Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());

    private static PubNub pubNub() {
        return ReflectionHelpers.<Provider<PubNub>>getField(((KindoLiveApp) RuntimeEnvironment.getApplication()).getAppComponent(), "pubNubProvider").get();
    }

    @After
    public void leaveChat() {
        pubNub().destroy();
    }

    /** Hands LiveActivity a streaming SDK instance as if its licence key had been accepted. */
    private static void licensed() {
        KindoLiveApp app = (KindoLiveApp) RuntimeEnvironment.getApplication();
        Object injector = ReflectionHelpers.getField(app.getAppComponent(), "liveActivityMembersInjector");
        ReflectionHelpers.setField(injector, "goCoder", (Provider<WowzaGoCoder>) WowzaGoCoder::new);
    }

    /** Device back, then the given button of the dialog it asks. */
    private static void back(LiveActivity live, DialogAction answer) {
        live.onBackPressed();
        answer(live, answer);
    }

    /** Checks the dialog asks to end the broadcast and taps the given button. */
    private static void answer(LiveActivity live, DialogAction answer) {
        assertEquals(live.getString(R.string.dialog_exit_broadcast), dialog().getContentView().getText().toString());
        dialog().getActionButton(answer).performClick();
    }

    /** Publishes a chat message to the channel the way a viewer's PubNub client does. */
    private static void publish(String channel, String uuid, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Jobs.server().baseUrl + "/publish/pub-local/sub-local/0/"
                + channel + "/0/" + URLEncoder.encode(json, "UTF-8").replace("+", "%20") + "?uuid=" + uuid).openConnection();
        assertEquals(200, connection.getResponseCode());
    }

    /** Opens the setup screen and waits until the camera preview has loaded. */
    private static LiveActivity open() throws Exception {
        LiveActivity live = Jobs.open(LiveActivity.class);
        ActivityLiveBinding b = binding(live);
        Jobs.waitFor(() -> b.backgroundImage.getVisibility() == View.GONE);
        return live;
    }

    private static void type(LiveActivity live, String title, String hashtags) {
        ActivityLiveBinding b = binding(live);
        b.nameInput.setText(title);
        b.commentInput.setText(hashtags);
    }

    /** Types a title and hashtags, taps Go live and waits for the broadcast; returns the server's newest channel of that title. */
    private static BackendServer.Channel goLive(LiveActivity live, String title, String hashtags) throws Exception {
        ActivityLiveBinding b = binding(live);
        type(live, title, hashtags);
        Jobs.waitFor(b.actionButton::isEnabled);
        b.actionButton.performClick();
        Jobs.waitFor(() -> b.profileLayout.getVisibility() == View.GONE);
        return Jobs.server().channels.values().stream().filter(c -> title.equals(c.title)).reduce((first, next) -> next).get();
    }

    @Test
    public void goesLiveFromHome() throws Exception {
        BackendServer.User me = Jobs.logIn("Lia");
        me.gold = 42;
        licensed();
        HomeActivity home = Jobs.open(HomeActivity.class);
        Jobs.waitFor(() -> !prefs.getString("user_name").isEmpty());
        ((ViewGroup) ((HomeBinding) binding(home)).bottomBar.getRoot()).getChildAt(2).performClick();
        LiveActivity live = (LiveActivity) StartApp.open(Jobs.nextStarted());
        ActivityLiveBinding b = binding(live);
        Jobs.waitFor(() -> b.liveTopbarBinding.goldText.getText().toString().equals("42"));
        assertEquals("Lia Tester", b.liveTopbarBinding.subtitleText.getText().toString());
        Jobs.waitFor(() -> b.backgroundImage.getVisibility() == View.GONE);
        assertFalse(b.actionButton.isEnabled());
        assertEquals("Hashtags, separated by spaces", b.commentInput.getHint().toString());

        BackendServer.Channel channel = goLive(live, "Evening set", "music jazz");
        assertEquals(me._id, channel.owner);
        assertEquals(Arrays.asList("music", "jazz"), channel.hashtags);
        assertEquals("In Space", channel.location);
        assertTrue(((WZBroadcast) ReflectionHelpers.getField(live, "broadcast")).getStatus().isRunning());
        assertFalse(b.nameInput.isEnabled());
        assertTrue(shows(live, "0 viewers"));
        assertTrue(b.liveCommentBinding.sendButton.hasOnClickListeners());
    }

    @Test
    public void chatsWhileLive() throws Exception {
        BackendServer.User me = Jobs.logIn("Mo");
        licensed();
        LiveActivity live = open();
        ActivityLiveBinding b = binding(live);
        String chat = goLive(live, "Chat night", "talk").chat;

        b.liveCommentBinding.chatIcon.performClick();
        assertEquals(View.VISIBLE, b.liveCommentBinding.sendContainer.getVisibility());
        b.liveCommentBinding.commentInput.setText("   ");
        b.liveCommentBinding.sendButton.performClick();
        b.liveCommentBinding.commentInput.setText("Hello all");
        b.liveCommentBinding.sendButton.performClick();
        Jobs.waitFor(() -> shows(live, "Hello all"));
        assertEquals(1, b.liveCommentBinding.commentList.getAdapter().getItemCount());
        LiveCommentsItemBinding comment = DataBindingUtil.getBinding(b.liveCommentBinding.commentList.getChildAt(0));
        assertEquals("Mo Tester", comment.nameText.getText().toString());
        // the keyboard's Send key sends too
        b.liveCommentBinding.commentInput.setText("Via keyboard");
        b.liveCommentBinding.commentInput.onEditorAction(b.liveCommentBinding.commentInput.getImeActionId());
        assertEquals("", b.liveCommentBinding.commentInput.getText().toString());
        Jobs.waitFor(() -> shows(live, "Via keyboard"));
        publish(chat, "viewer", "{\"type\":\"comment\",\"sender\":\"Vic\",\"message\":\"Say \\\"hi\\\"\",\"profile\":\"\"}");
        Jobs.waitFor(() -> shows(live, "Say \"hi\""));

        publish(chat, "viewer", "{\"type\":\"watch\",\"action\":\"add\"}");
        Jobs.waitFor(() -> shows(live, "1 viewers"));
        publish(chat, "viewer", "{\"type\":\"watch\",\"action\":\"remove\"}");
        Jobs.waitFor(() -> shows(live, "0 viewers"));
        publish(chat, "viewer", "{\"type\":\"watch\",\"action\":\"remove\"}");
        publish(chat, "other", "{\"type\":\"watch\",\"action\":\"add\"}");
        Jobs.waitFor(() -> shows(live, "1 viewers"));
        List<View> hearts = added(b.liveCommentBinding.likeContainer);
        publish(chat, "viewer", "{\"type\":\"like\",\"sender\":\"Vic\"}");
        Jobs.waitFor(() -> hearts.size() == 1);
        me.gold = 15;
        List<View> cards = added(b.topLayout);
        publish(chat, "viewer", "{\"type\":\"gift\",\"sender\":\"Vic Tester\",\"profile\":\"\",\"product\":\"\"}");
        Jobs.waitFor(() -> cards.size() == 1 && shows(live, "15"));
        assertEquals("Vic Tester", ((GiftProductLayoutBinding) DataBindingUtil.getBinding(cards.get(0))).nameText.getText().toString());
    }

    @Test
    public void endsTheBroadcastAndShowsTheSummary() throws Exception {
        BackendServer.User me = Jobs.logIn("Ned");
        licensed();
        LiveActivity live = open();
        BackendServer.Channel channel = goLive(live, "Short show", "news");
        String email = Jobs.email(), viewer = Jobs.signUp(email, "Vic");
        Jobs.server().userByEmail(email).coins = 6;
        publish(channel.chat, "viewer", "{\"type\":\"watch\",\"action\":\"add\"}");
        publish(channel.chat, "viewer2", "{\"type\":\"watch\",\"action\":\"add\"}");
        JsonObject body = new JsonObject();
        body.addProperty("channel", channel._id);
        body.addProperty("receiver", me._id);
        body.addProperty("userId", me._id);
        for (int like = 0; like < 3; like++)
            Jobs.call("POST", "reactions", body, viewer);
        Jobs.call("POST", "me/followees", body, viewer);
        Jobs.call("POST", "products/p2/send", body, viewer);
        Jobs.call("POST", "products/p1/send", body, viewer);

        ((ActivityLiveBinding) binding(live)).liveTopbarBinding.exitStreaming.performClick();
        answer(live, DialogAction.POSITIVE);
        Jobs.waitFor(live::isFinishing);
        assertEquals("stopped", channel.status);
        WatchTest.destroy(live);
        List<?> listeners = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(pubNub(),
                "subscriptionManager"), "listenerManager"), "listeners");
        assertTrue(listeners.isEmpty());
        LiveEndActivity end = (LiveEndActivity) StartApp.open(Jobs.nextStarted());
        assertEquals(Arrays.asList("Live ended", "00:00:0" + (channel.stoppedAt - channel.startedAt) / 1000,
                "6", "Beans", "1", "New fans", "2", "Viewers", "3", "Hearts", "Ranking",
                "Rank 6 in beans", "Rank 2 in viewers", "Rank 1 in new fans", "Close"), StartApp.texts(end));
        ((ActivityLiveEndBinding) binding(end)).endButton.performClick();
        assertTrue(end.isFinishing());
    }

    @Test
    public void withoutLicenceTheSetupShowsButCannotBroadcast() throws Exception {
        BackendServer.User me = Jobs.logIn("Ola");
        me.gold = 3;
        LiveActivity live = open();
        ActivityLiveBinding b = binding(live);
        Jobs.waitFor(() -> b.liveTopbarBinding.goldText.getText().toString().equals("3"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith("The licence key is not valid.")));
        type(live, "No key", "tags");
        idle();
        assertFalse(b.actionButton.isEnabled());

        back(live, DialogAction.POSITIVE);
        assertTrue(live.isFinishing());
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(live);
        instrumentation.callActivityOnDestroy(live);
        idle();
        assertTrue(Jobs.server().channels.values().stream().noneMatch(c -> c.owner.equals(me._id)));
    }

    @Test
    public void goLiveNeedsBothTitleAndHashtags() throws Exception {
        Jobs.logIn("Pia");
        licensed();
        LiveActivity live = open();
        ActivityLiveBinding b = binding(live);
        type(live, "Title only", "");
        idle();
        assertFalse(b.actionButton.isEnabled());
        type(live, "", "tags");
        idle();
        assertFalse(b.actionButton.isEnabled());
    }

    @Test
    public void offlineGoLiveWarnsAndStartsNothing() throws Exception {
        BackendServer.User me = Jobs.logIn("Raf");
        licensed();
        LiveActivity live = open();
        ActivityLiveBinding b = binding(live);
        type(live, "Offline", "tags");
        Jobs.waitFor(b.actionButton::isEnabled);
        NetworkInfo network = offline();
        b.actionButton.performClick();
        Jobs.waitFor(() -> shows(live, "No internet connection"));
        assertEquals(View.VISIBLE, b.profileLayout.getVisibility());

        shadowOf((ConnectivityManager) live.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        b.actionButton.performClick();
        Jobs.waitFor(() -> b.profileLayout.getVisibility() == View.GONE);
        assertEquals(1, Jobs.server().channels.values().stream().filter(c -> c.owner.equals(me._id)).count());
    }

    @Test
    public void aRefusedStartKeepsTheSetup() throws Exception {
        Jobs.logIn("Sam");
        prefs.putString("auth_token", "expired");
        licensed();
        LiveActivity live = Jobs.open(LiveActivity.class);
        ActivityLiveBinding b = binding(live);
        Jobs.waitFor(() -> shows(live, "Sign in first"));
        type(live, "Refused", "tags");
        Jobs.waitFor(b.actionButton::isEnabled);
        b.actionButton.performClick();
        Jobs.waitFor(() -> shows(live, "HTTP 401 Unauthorized"));
        assertEquals(View.VISIBLE, b.profileLayout.getVisibility());
        assertTrue(b.nameInput.isEnabled());
    }

    @Test
    public void endingStaysLiveWhenCancelledRefusedOrOffline() throws Exception {
        Jobs.logIn("Tia");
        licensed();
        LiveActivity live = open();
        ActivityLiveBinding b = binding(live);
        BackendServer.Channel channel = goLive(live, "Stay on", "tags");
        b.liveCommentBinding.chatIcon.performClick();
        live.onBackPressed();
        assertEquals(View.GONE, b.liveCommentBinding.sendContainer.getVisibility());
        assertNull(dialog());

        back(live, DialogAction.NEGATIVE);
        assertNull(dialog());
        BackendServer server = Jobs.server();
        synchronized (server) {
            server.channels.remove(channel._id);
        }
        back(live, DialogAction.POSITIVE);
        Jobs.waitFor(() -> shows(live, "HTTP 404 Not Found"));
        offline();
        back(live, DialogAction.POSITIVE);
        Jobs.waitFor(() -> shows(live, "No internet connection"));
        assertFalse(live.isFinishing());
        assertNull(Jobs.nextStarted());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
