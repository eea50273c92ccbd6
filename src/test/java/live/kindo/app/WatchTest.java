/*
 * Watches live streams in Robolectric against the local backend server, which also serves the chat
 * publish endpoint. Tests open the watch screen from a Gson-mapped channel and then drive its
 * player, chat, like, follow, gift, card, and back-button paths, checking both the views and the
 * server's records. Chat and stream events are injected by publishing JSON over HTTP, as another
 * client would, after chatIsUp has shown that the screen's subscription is receiving. Server state
 * is read under the server object's lock, and finished screens are torn down through destroy so
 * their leave requests reach the server.
 */
package live.kindo.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import live.kindo.app.databinding.ActivityWatchBinding;
import live.kindo.app.databinding.FragmentGiftBinding;
import live.kindo.app.databinding.GiftProductLayoutBinding;
import live.kindo.app.databinding.LiveCommentsItemBinding;
import live.kindo.app.databinding.WatchProfileLayoutBinding;
import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.sections.watch.WatchActivity;
import live.kindo.app.sections.watch.end.WatchEndActivity;
import live.kindo.app.sections.watch.gift.GiftFragment;
import live.kindo.app.sections.watch.gift.GiftPagerAdapter;
import live.kindo.app.sections.watch.gift.GiftViewModel;
import live.kindo.app.storage.AppUtils;
import live.kindo.app.storage.Prefs;
import live.kindo.server.BackendServer;

import static live.kindo.app.Jobs.added;
import static live.kindo.app.Jobs.offline;
import static live.kindo.app.Jobs.binding;
import static live.kindo.app.Jobs.shows;
import static live.kindo.app.HomeTest.startChannel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watch a live stream (J9), chat (J10), like (J11), follow (J12), gifts (J13), the broadcaster card (J14), leave (J15). */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    /** The channel as the app reads it from the server's channel list. */
    static LiveArtist artist(JsonObject channel) {
        // Gson maps the server's channel JSON fields onto LiveArtist, the same shape the screen
        // gets in its intent.
        return new Gson().fromJson(channel, LiveArtist.class);
    }

    static WatchActivity watch(LiveArtist artist) throws Exception {
        return Jobs.open(WatchActivity.class, new WatchActivity.WatchIntent(RuntimeEnvironment.getApplication(), artist));
    }

    /** Publishes a chat message to the channel the way another PubNub client does. */
    static void publish(String channel, String json) throws Exception {
        // Spaces in the JSON would become '+' from URLEncoder, which is only a space in query
        // strings, so they are rewritten to %20 for this path segment.
        HttpURLConnection connection = (HttpURLConnection) new URL(Jobs.server().baseUrl + "/publish/pub-local/sub-local/0/"
                + channel + "/0/" + URLEncoder.encode(json, "UTF-8").replace("+", "%20")).openConnection();
        // getResponseCode sends the request and blocks, so a refused publish fails the test here.
        assertEquals(200, connection.getResponseCode());
    }

    private static int comments(ActivityWatchBinding b) {
        return b.chatPanel.commentList.getAdapter().getItemCount();
    }

    /** Publishes a comment until the screen shows it, so the screen's chat subscription is known to be up. */
    static void chatIsUp(ActivityWatchBinding b, String channel) throws Exception {
        // A message published before the screen subscribes is never delivered, so this republishes
        // up to 20 times, running the screen 500 each round, until at least one comment is listed.
        for (int i = 0; i < 20 && comments(b) == 0; i++) {
            publish(channel, "{\"type\":\"comment\",\"sender\":\"Rina Tester\",\"message\":\"Welcome\",\"profile\":\"\"}");
            StartApp.run((Activity) b.getRoot().getContext(), 500);
        }
        // After the last round, at least one comment must be listed, or the test fails here.
        assertTrue(comments(b) > 0);
    }

    /** What the system does with a finished activity. */
    static void destroy(Activity activity) {
        // Pause, stop and destroy are called in the lifecycle's order, so code that runs on
        // destroy, such as leaving the channel, gets executed.
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
    }

    /** The newest comment row once it is laid out, else null. */
    private static LiveCommentsItemBinding lastComment(ActivityWatchBinding b) {
        // findViewByPosition returns null until the row is laid out, which lets callers wait on
        // the result.
        View row = b.chatPanel.commentList.getLayoutManager().findViewByPosition(comments(b) - 1);
        return row == null ? null : DataBindingUtil.getBinding(row);
    }

    private static String lastMessage(ActivityWatchBinding b) {
        LiveCommentsItemBinding last = lastComment(b);
        return last == null ? null : last.messageText.getText().toString();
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
        // The player is given the channel's view.rtsp.rtsp URL.
        assertEquals(channel.getAsJsonObject("view").getAsJsonObject("rtsp").get("rtsp").getAsString(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The header is expected to cut the broadcaster's full name to its first seven characters
        // followed by "...".
        assertEquals("Rina Te...", b.artistHeader.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, b.loadingView.getVisibility());
        // The loading view stays until the player reports it is prepared, so the test calls the
        // listener itself.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, b.loadingView.getVisibility());
        // Both the gift panel's coin balance and the server's viewer count of 1 are expected once
        // the screen has loaded and joined.
        Jobs.waitFor(() -> "30".equals(b.giftPanel.coinsBalanceText.getText().toString()) && c.viewers == 1);

        String chat = channel.getAsJsonObject("chat").get("channel").getAsString();
        chatIsUp(b, chat);
        // The comment injected by chatIsUp shows up as the newest row.
        Jobs.waitFor(() -> "Welcome".equals(lastMessage(b)));
        publish(chat, "{\"type\":\"watch\",\"action\":\"remove\"}");
        publish(chat, "{\"type\":\"watch\",\"action\":\"remove\"}");
        // Two remove events are expected to leave the on-screen count at "0 views", and one add
        // event then brings it back to "1 views".
        Jobs.waitFor(() -> shows(watch, "0 views"));
        publish(chat, "{\"type\":\"watch\",\"action\":\"add\"}");
        Jobs.waitFor(() -> shows(watch, "1 views"));
        // The list is read again in later waits, so it is expected to gather hearts added after
        // this call.
        List<View> hearts = added(b.chatPanel.likeContainer);
        publish(chat, "{\"type\":\"like\",\"sender\":\"Sari\"}");
        Jobs.waitFor(() -> hearts.size() == 1);
        List<View> cards = added(b.giftContainer);
        // A gift event adds one card to the gift container.
        publish(chat, "{\"type\":\"gift\",\"sender\":\"Sari\",\"product\":\"http://x/p.png\",\"profile\":\"\"}");
        Jobs.waitFor(() -> cards.size() == 1);

        b.artistHeader.exitStreaming.performClick();
        assertTrue(watch.isFinishing());
        // Finishing alone does not run teardown, so the screen is destroyed by hand before the
        // viewer count on the server drops to 0.
        destroy(watch);
        Jobs.waitFor(() -> c.viewers == 0);

        // a stream with no fallback entry plays its primary URL
        channel.getAsJsonObject("view").remove("hls");
        WatchActivity primaryOnly = watch(artist(channel));
        assertEquals(channel.getAsJsonObject("view").getAsJsonObject("rtsp").get("rtsp").getAsString(),
                shadowOf(((ActivityWatchBinding) binding(primaryOnly)).videoView).getVideoURIString());
    }

    /** A signed-up viewer whose name the app has stored, as Home does after GET me. */
    static BackendServer.User viewer(String firstName) throws Exception {
        BackendServer.User viewer = Jobs.logIn(firstName);
        // The sender name for outgoing comments comes from this stored name.
        new Prefs(RuntimeEnvironment.getApplication()).putString("user_name", firstName + " Tester");
        return viewer;
    }

    @Test
    public void chatsWhileWatching() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        viewer("Budi");
        WatchActivity watch = watch(artist(channel));
        ActivityWatchBinding b = binding(watch);
        chatIsUp(b, channel.getAsJsonObject("chat").get("channel").getAsString());

        b.chatPanel.chatIcon.performClick();
        assertEquals(View.VISIBLE, b.chatPanel.sendContainer.getVisibility());
        // Leading and trailing spaces are expected to be trimmed from the sent message, and the
        // input cleared right after sending.
        b.chatPanel.commentInput.setText("  Hello there ");
        b.chatPanel.sendButton.performClick();
        assertEquals("", b.chatPanel.commentInput.getText().toString());
        Jobs.waitFor(() -> "Hello there".equals(lastMessage(b)));
        // The sender's stored full name is cut to seven characters plus "...".
        assertEquals("Budi Te...", lastComment(b).nameText.getText().toString());

        b.chatPanel.commentInput.setText("Bye");
        // The keyboard's done action sends just as the button does.
        b.chatPanel.commentInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Jobs.waitFor(() -> "Bye".equals(lastMessage(b)));
        // Quotes inside a message must survive the round trip through the chat JSON.
        b.chatPanel.commentInput.setText("Say \"hi\"");
        b.chatPanel.sendButton.performClick();
        Jobs.waitFor(() -> "Say \"hi\"".equals(lastMessage(b)));

        int shown = comments(b);
        // An input of only spaces is not sent: after 1500 the text stays in the box and the
        // comment count is unchanged.
        b.chatPanel.commentInput.setText("   ");
        b.chatPanel.sendButton.performClick();
        StartApp.run(watch, 1500);
        assertEquals("   ", b.chatPanel.commentInput.getText().toString());
        assertEquals(shown, comments(b));
    }

    @Test
    public void likesTheBroadcaster() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        viewer("Budi");
        BackendServer.Channel c = Jobs.server().channels.get(channel.get("_id").getAsString());
        WatchActivity watch = watch(artist(channel));
        ActivityWatchBinding b = binding(watch);
        chatIsUp(b, channel.getAsJsonObject("chat").get("channel").getAsString());
        List<View> hearts = added(b.chatPanel.likeContainer);
        b.chatPanel.likeIcon.performClick();
        // One tap is expected to raise the server's like count to 1 and to add one heart on
        // screen.
        Jobs.waitFor(() -> c.likesCount == 1 && hearts.size() == 1);
        // a heart sways sideways by a random 0 to 100 px
        float shift = AppUtils.randomFloat(0, 100);
        assertTrue(shift >= 0 && shift <= 100);
    }

    static boolean follows(BackendServer.User from, String to) {
        BackendServer server = Jobs.server();
        // The follow list is read under the server's lock.
        synchronized (server) {
            return server.follows.stream().anyMatch(f -> f.from.equals(from._id) && f.to.equals(to));
        }
    }

    private static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only while it is showing and is a MaterialDialog; otherwise it
        // returns null.
        return dialog != null && dialog.isShowing() && dialog instanceof MaterialDialog ? (MaterialDialog) dialog : null;
    }

    @Test
    public void followsFromTheHeader() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        BackendServer.User viewer = viewer("Budi");
        String owner = channel.getAsJsonObject("owner").get("_id").getAsString();
        WatchActivity watch = watch(artist(channel));
        ActivityWatchBinding b = binding(watch);
        // Running the screen lets its follow-state check finish before the button's visibility is
        // asserted.
        StartApp.run(watch, 500);
        assertEquals(View.VISIBLE, b.artistHeader.addButton.getVisibility());
        b.artistHeader.addButton.performClick();
        Jobs.waitFor(() -> dialog() != null);
        // The follow is recorded on the server by the time the confirmation dialog shows, and the
        // header's add button is then hidden.
        assertTrue(follows(viewer, owner));
        assertEquals("You are now following Rina Tester", dialog().getContentView().getText().toString());
        assertEquals(View.GONE, b.artistHeader.addButton.getVisibility());
    }

    @Test
    public void followButtonsHideWhenAlreadyFollowingAndStayWhenRefused() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        BackendServer.User viewer = viewer("Budi");
        String owner = channel.getAsJsonObject("owner").get("_id").getAsString();
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", owner);
        // The viewer follows the owner through the API before the screen opens, so the screen must
        // learn of it and hide its add button.
        Jobs.call("POST", "me/followees", follow, new Prefs(RuntimeEnvironment.getApplication()).getString("auth_token"));
        WatchActivity watch = watch(artist(channel));
        ActivityWatchBinding b = binding(watch);
        Jobs.waitFor(() -> b.artistHeader.addButton.getVisibility() == View.GONE);

        BackendServer.User broadcaster = Jobs.server().users.get(owner);
        // The test then signs in as the broadcaster, using the fixed password from signIn, and
        // stores that token so the next screen watches the viewer's own channel.
        new Prefs(RuntimeEnvironment.getApplication()).putString("auth_token", Jobs.call("POST", "auth/plain/signin",
                signIn(broadcaster.email), null).get("token").getAsString());
        WatchActivity own = watch(artist(channel));
        ActivityWatchBinding ob = binding(own);
        StartApp.run(own, 500);
        ob.artistHeader.addButton.performClick();
        // On one's own channel, the follow tap leaves the button visible and shows no dialog.
        StartApp.run(own, 1500);
        assertEquals(View.VISIBLE, ob.artistHeader.addButton.getVisibility());
        assertEquals(null, dialog());
    }

    private static JsonObject signIn(String email) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", "secret1");
        return body;
    }

    @Test
    public void opensTheBroadcasterCardAndFollowsFromIt() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        BackendServer.User viewer = viewer("Budi");
        String owner = channel.getAsJsonObject("owner").get("_id").getAsString();
        WatchActivity watch = watch(artist(channel));
        ActivityWatchBinding b = binding(watch);
        b.artistHeader.containerProfile.performClick();
        // The card dialog opens on the click itself, with no wait.
        MaterialDialog card = dialog();
        WatchProfileLayoutBinding cb = DataBindingUtil.findBinding(card.getCustomView());
        // Data binding applies values on a later frame, so pending bindings are run before the
        // card's texts are read.
        cb.executePendingBindings();
        assertEquals("Rina Tester", cb.nameText.getText().toString());
        assertEquals("Jakarta", cb.bioText.getText().toString());
        assertEquals(View.VISIBLE, cb.followButton.getVisibility());
        cb.followButton.performClick();
        // Following from the card hides the card's button, and the header's add button is hidden
        // as well.
        Jobs.waitFor(() -> follows(viewer, owner) && cb.followButton.getVisibility() == View.GONE);
        assertEquals(View.GONE, b.artistHeader.addButton.getVisibility());
    }

    private static GiftFragment giftPage(ActivityWatchBinding b, int page) {
        // The pager's adapter keeps its page fragments, so a page's product list can be reached by
        // index.
        return ((GiftPagerAdapter) b.giftPanel.giftPager.getAdapter()).getFragment(page);
    }

    /** Opens the gift panel, waits for its pages and picks the product at the position on the first page. */
    private static void pickGift(ActivityWatchBinding b, int position) throws Exception {
        b.chatPanel.giftIcon.performClick();
        assertEquals(View.VISIBLE, b.giftPanel.layoutRoot.getVisibility());
        // The pager's adapter is set only after products load, and page 0's view exists only once
        // its fragment is created.
        Jobs.waitFor(() -> b.giftPanel.giftPager.getAdapter() != null && giftPage(b, 0).getView() != null);
        FragmentGiftBinding page = DataBindingUtil.findBinding(giftPage(b, 0).getView());
        // The list lays out its rows asynchronously, so the row at this position is waited for
        // before it is clicked.
        Jobs.waitFor(() -> page.giftList.findViewHolderForAdapterPosition(position) != null);
        page.giftList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void sendsAGift() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        BackendServer.User viewer = viewer("Budi");
        viewer.coins = 30;
        BackendServer server = Jobs.server();
        // The gift count before sending makes the new gift's index in server.gifts equal to sent.
        int sent = server.gifts.size();
        WatchActivity watch = watch(artist(channel));
        ActivityWatchBinding b = binding(watch);
        chatIsUp(b, channel.getAsJsonObject("chat").get("channel").getAsString());
        Jobs.waitFor(() -> "30".equals(b.giftPanel.coinsBalanceText.getText().toString()));

        pickGift(b, 1);
        int products = server.products.size();
        // The page count follows (products + 8) / 8, with one status indicator per page; for
        // example, 10 products give 18 / 8 = 2 pages.
        assertEquals((products + 8) / 8, b.giftPanel.giftPager.getAdapter().getCount());
        assertEquals((products + 8) / 8, b.giftPanel.layoutStatus.getChildCount());
        List<View> cards = added(b.giftContainer);
        b.giftPanel.sendGiftText.performClick();
        // The product at position 1 costs 5, so sending it takes the balance from 30 to 25, both
        // on screen and on the server.
        Jobs.waitFor(() -> cards.size() == 1 && "25".equals(b.giftPanel.coinsBalanceText.getText().toString()));
        assertEquals(25, viewer.coins);
        GiftViewModel card = DataBindingUtil.<GiftProductLayoutBinding>getBinding(cards.get(0)).getItem();
        assertEquals("Budi Te...", card.getSubtitle());
        // The card's price text is expected to equal the URL of image 4 of product 1 on the
        // server.
        assertEquals(server.products.get(1).getAsJsonArray("images").get(4).getAsJsonObject().get("URL").getAsString(), card.getPriceText());
        BackendServer.GiftSend gift = server.gifts.get(sent);
        // Position 1 on the first page maps to the server product "p2", and the gift is sent to
        // the channel and its owner.
        assertEquals("p2", gift.product);
        assertEquals(channel.get("_id").getAsString(), gift.channel);
        assertEquals(channel.getAsJsonObject("owner").get("_id").getAsString(), gift.receiver);
    }

    @Test
    public void aGiftIsSentOnlyPickedAndPaidFor() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        viewer("Budi");
        BackendServer server = Jobs.server();
        int sent = server.gifts.size();
        WatchActivity watch = watch(artist(channel));
        ActivityWatchBinding b = binding(watch);
        b.chatPanel.giftIcon.performClick();
        Jobs.waitFor(() -> b.giftPanel.giftPager.getAdapter() != null);
        // With no product picked, sending does nothing: after 1000, no gift is recorded.
        b.giftPanel.sendGiftText.performClick();
        StartApp.run(watch, 1000);
        assertEquals(sent, server.gifts.size());

        pickGift(b, 1);
        b.giftPanel.sendGiftText.performClick();
        // With a product picked but 0 coins, the screen shows the product's price and the balance,
        // and no gift is sent.
        Jobs.waitFor(() -> shows(watch, "Not enough coins: Heart costs 5, you have 0"));
        assertEquals(sent, server.gifts.size());
    }

    @Test
    public void endsWhenTheChannelIsStoppedOrThePlayerStops() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        viewer("Budi");
        WatchActivity watch = watch(artist(channel));
        // A player error ends the watch screen and starts the summary for this channel.
        shadowOf(((ActivityWatchBinding) binding(watch)).videoView).getOnErrorListener().onError(null, 1, 0);
        assertTrue(watch.isFinishing());
        assertEnd(channel);

        watch = watch(artist(channel));
        // Playback completing also ends the screen and opens the summary.
        shadowOf(((ActivityWatchBinding) binding(watch)).videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(watch.isFinishing());
        assertEnd(channel);

        // A copy of the channel JSON with status stopped makes the screen finish at once, without
        // ever setting a video URI.
        JsonObject stopped = new Gson().fromJson(channel, JsonObject.class);
        stopped.addProperty("status", "stopped");
        watch = watch(artist(stopped));
        assertTrue(watch.isFinishing());
        assertEnd(channel);
        assertEquals(null, shadowOf(((ActivityWatchBinding) binding(watch)).videoView).getVideoURIString());
    }

    private static void assertEnd(JsonObject channel) {
        Intent end = Jobs.nextStarted();
        assertEquals(WatchEndActivity.class.getName(), end.getComponent().getClassName());
        // The summary gets the same channel, passed as the artist_bundle parcelable.
        assertEquals(channel.get("_id").getAsString(), end.<LiveArtist>getParcelableExtra("artist_bundle").getId());
    }

    @Test
    public void showsNoInternetWhenOffline() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        viewer("Budi").coins = 30;
        BackendServer.Channel c = Jobs.server().channels.get(channel.get("_id").getAsString());
        // Going offline before the screen opens means the balance and join requests never start.
        offline();
        WatchActivity watch = watch(artist(channel));
        ActivityWatchBinding b = binding(watch);
        StartApp.run(watch, 1500);
        assertTrue(shows(watch, watch.getString(R.string.kindo_no_internet_error)));
        // The balance stays empty, and the server's viewer count stays 0.
        assertEquals("", b.giftPanel.coinsBalanceText.getText().toString());
        assertEquals(0, c.viewers);
    }

    @Test
    public void theNextStreamShowsOnlyItsOwnChat() throws Exception {
        JsonObject first = startChannel("Rina", "Evening set");
        JsonObject second = startChannel("Sari", "Morning set");
        viewer("Budi");
        WatchActivity watch = watch(artist(first));
        chatIsUp(binding(watch), first.getAsJsonObject("chat").get("channel").getAsString());
        ((ActivityWatchBinding) binding(watch)).artistHeader.exitStreaming.performClick();
        // The first screen is finished and destroyed, so its chat subscription should be released
        // before the second screen opens.
        destroy(watch);

        WatchActivity next = watch(artist(second));
        ActivityWatchBinding b = binding(next);
        chatIsUp(b, second.getAsJsonObject("chat").get("channel").getAsString());
        // "Elsewhere" goes to the old channel first, so waiting for "Here" gives it time to arrive
        // if the old subscription were still live.
        publish(first.getAsJsonObject("chat").get("channel").getAsString(),
                "{\"type\":\"comment\",\"sender\":\"Rina\",\"message\":\"Elsewhere\",\"profile\":\"\"}");
        publish(second.getAsJsonObject("chat").get("channel").getAsString(),
                "{\"type\":\"comment\",\"sender\":\"Sari\",\"message\":\"Here\",\"profile\":\"\"}");
        Jobs.waitFor(() -> shows(next, "Here"));
        assertFalse(shows(next, "Elsewhere"));
    }

    @Test
    public void backClosesTheCommentBoxThenTheGiftPanelThenTheScreen() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set");
        viewer("Budi");
        WatchActivity watch = watch(artist(channel));
        ActivityWatchBinding b = binding(watch);
        // With both the gift panel and the comment box open, each back press closes one layer:
        // first the comment box, then the gift panel, and only the third press finishes the
        // screen.
        b.chatPanel.giftIcon.performClick();
        b.chatPanel.chatIcon.performClick();
        watch.onBackPressed();
        assertEquals(View.GONE, b.chatPanel.sendContainer.getVisibility());
        assertEquals(View.VISIBLE, b.giftPanel.layoutRoot.getVisibility());
        watch.onBackPressed();
        assertEquals(View.GONE, b.giftPanel.layoutRoot.getVisibility());
        assertFalse(watch.isFinishing());
        watch.onBackPressed();
        assertTrue(watch.isFinishing());
    }
}
