package live.kindo.app;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import live.kindo.app.custom.banner.Banner;
import live.kindo.app.databinding.ActivityWatchBinding;
import live.kindo.app.databinding.HomeBinding;
import live.kindo.app.databinding.ItemHomeArtistBinding;
import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.home.HomePresenter;
import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.sections.watch.WatchActivity;
import live.kindo.app.storage.Prefs;
import live.kindo.server.BackendServer;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;

import static live.kindo.app.Jobs.binding;
import static live.kindo.app.Jobs.offline;
import static live.kindo.app.Jobs.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse live channels (J6), promo banners (J7) and leaving the app (J35) on the Home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Signs a broadcaster up and starts a live channel as that user; returns the channel the server answers. */
    static JsonObject startChannel(String firstName, String title, String... hashtags) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        JsonArray tags = new JsonArray();
        for (String tag : hashtags) {
            tags.add(tag);
        }
        body.add("hashtags", tags);
        body.addProperty("location", "Jakarta");
        return Jobs.call("POST", "channels", body, Jobs.signUp(Jobs.email(), firstName)).getAsJsonObject("channel");
    }

    /** The row at the position once it is laid out, else null. */
    private static ItemHomeArtistBinding row(HomeBinding home, int position) {
        View row = home.artistList.getLayoutManager().findViewByPosition(position);
        return row == null ? null : DataBindingUtil.getBinding(row);
    }

    private static boolean firstRowIs(HomeBinding home, String subtitle) {
        return row(home, 0) != null && subtitle.equals(row(home, 0).subtitleText.getText().toString());
    }

    @Test
    public void browsesLiveChannelsAndOpensOne() throws Exception {
        JsonObject channel = startChannel("Rina", "Evening set", "music", "#live");
        BackendServer server = Jobs.server();
        server.users.get(channel.getAsJsonObject("owner").get("_id").getAsString()).avatarURL = server.baseUrl + "/media/products/p1-4.png";
        BackendServer.User viewer = Jobs.logIn("Budi");
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.25);
        here.setLongitude(106.75);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        HomeActivity home = Jobs.open(HomeActivity.class);
        HomeBinding b = binding(home);
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        Jobs.waitFor(() -> firstRowIs(b, "#music #live ") && !prefs.getString("user_id").isEmpty()
                && prefs.getDouble("location_lat") != 0);
        assertEquals(-6.25, prefs.getDouble("location_lat"), 0.001);
        assertEquals(106.75, prefs.getDouble("location_long"), 0.001);
        assertEquals("Budi Tester", prefs.getString("user_name"));
        assertEquals(viewer._id, prefs.getString("user_id"));
        ItemHomeArtistBinding first = row(b, 0);
        assertEquals("Rina Tester", first.titleText.getText().toString());
        assertEquals("Jakarta", first.tagText.getText().toString());
        assertEquals("0", first.extraText.getText().toString());
        Jobs.waitFor(() -> first.coverImage.getDrawable() != null);

        first.getRoot().performClick();
        WatchActivity watch = (WatchActivity) StartApp.open(Jobs.nextStarted());
        assertEquals(channel.get("_id").getAsString(), watch.getIntent().<LiveArtist>getParcelableExtra("artist_bundle").getId());
        assertEquals(channel.getAsJsonObject("view").getAsJsonObject("rtsp").get("rtsp").getAsString(),
                shadowOf(((ActivityWatchBinding) binding(watch)).videoView).getVideoURIString());
    }

    /** Starts channels until the server lists more than one page of 50 live ones. */
    private static int pagesLive(BackendServer server) throws Exception {
        int live;
        while ((live = live(server)) < 55) {
            startChannel("Page", "Filler " + live);
        }
        return live;
    }

    private static int live(BackendServer server) {
        synchronized (server) {
            return (int) server.channels.values().stream().filter(c -> c.status.equals("started")).count();
        }
    }

    private static void scrollToEnd(HomeBinding b) {
        b.nestedContainer.scrollTo(0, 0);
        b.nestedContainer.scrollTo(0, b.nestedContainer.getChildAt(0).getHeight());
    }

    /** Scrolls to the end page by page until all live channels are listed. */
    private static void scrollToLastPage(HomeBinding b, int live) throws Exception {
        for (int pages = 2; (pages - 1) * 50 < live; pages++) {
            int listed = Math.min(live, pages * 50);
            scrollToEnd(b);
            Jobs.waitFor(() -> b.artistList.getAdapter().getItemCount() == listed);
        }
    }

    /**
     * Pulls the list down by hand until the spinner shows, then does what the layout does when its
     * spinner animation ends (Robolectric draws no frames to end it): calls the screen's refresh listener.
     */
    private static void pullDown(HomeBinding b) {
        long t = SystemClock.uptimeMillis();
        b.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 800; y += 20) {
            b.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        b.swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
        assertTrue(b.swipeRefresh.isRefreshing());
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(b.swipeRefresh, "mListener").onRefresh();
    }

    @Test
    public void pagesOnScrollAndReloadsPageOneOnRefresh() throws Exception {
        BackendServer server = Jobs.server();
        int live = pagesLive(server);
        Jobs.logIn("Budi");
        HomeActivity home = Jobs.open(HomeActivity.class);
        HomeBinding b = binding(home);
        Jobs.waitFor(() -> b.artistList.getAdapter().getItemCount() == 50);

        scrollToLastPage(b, live);
        scrollToEnd(b);
        StartApp.run(home, 1000);
        assertEquals(live, b.artistList.getAdapter().getItemCount());

        startChannel("Nia", "Fresh one");
        b.nestedContainer.scrollTo(0, 0);
        b.bottomBar.iconRefresh.performClick();
        Jobs.waitFor(() -> b.artistList.getAdapter().getItemCount() == 50 && firstRowIs(b, "Fresh one"));

        scrollToLastPage(b, live + 1);
        startChannel("Oki", "Fresher one");
        b.nestedContainer.scrollTo(0, 0);
        pullDown(b);
        Jobs.waitFor(() -> b.artistList.getAdapter().getItemCount() == 50 && firstRowIs(b, "Fresher one"));
        assertFalse(b.swipeRefresh.isRefreshing());
    }

    @Test
    public void leavesOnlyOnASecondBackWithinTwoSeconds() throws Exception {
        Jobs.logIn("Budi");
        HomeActivity home = Jobs.open(HomeActivity.class);
        // the time of the last press is kept across screens: let an earlier one expire
        Thread.sleep(2100);
        home.onBackPressed();
        assertEquals(home.getString(R.string.home_press_back_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aFailedPageLoadsOnTheNextScroll() throws Exception {
        BackendServer server = Jobs.server();
        pagesLive(server);
        Jobs.logIn("Budi");
        HomeActivity home = Jobs.open(HomeActivity.class);
        HomeBinding b = binding(home);
        Jobs.waitFor(() -> b.artistList.getAdapter().getItemCount() == 50);
        // a channel whose owner the server cannot find fails the listing
        BackendServer.Channel broken;
        String owner;
        synchronized (server) {
            broken = server.channels.values().stream().filter(c -> c.status.equals("started")).findFirst().get();
            owner = broken.owner;
            broken.owner = "gone";
        }
        try {
            scrollToEnd(b);
            Jobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            synchronized (server) {
                broken.owner = owner;
            }
        }
        scrollToEnd(b);
        Jobs.waitFor(() -> b.artistList.getAdapter().getItemCount() > 50);
    }

    @Test
    public void aFailedLocationLookupLeavesTheScreenRunning() throws Exception {
        Jobs.logIn("Budi");
        HomeActivity home = Jobs.open(HomeActivity.class);
        HomePresenter presenter = ReflectionHelpers.getField(home, "presenter");
        // what the system does with an exception nothing handles: the app crashes
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler system = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            presenter.requestLocation(new ReactiveLocationProvider(home) {
                @Override
                public Observable<Location> getLastKnownLocation() {
                    return Observable.error(new SecurityException("Location permission is missing"));
                }
            });
            StartApp.run(home, 500);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(system);
        }
        assertEquals(Collections.emptyList(), crashes);
        assertEquals(0, new Prefs(home).getDouble("location_lat"), 0);
    }

    @Test
    public void showsNoInternetOnEachLoadWhenOffline() throws Exception {
        Jobs.logIn("Budi");
        offline();
        HomeActivity home = Jobs.open(HomeActivity.class);
        HomeBinding b = binding(home);
        StartApp.run(home, 1000);
        assertTrue(shows(home, home.getString(R.string.kindo_no_internet_error)));
        assertEquals(0, b.artistList.getAdapter().getItemCount());
        assertEquals("", new Prefs(home).getString("user_id"));
        assertEquals(0, b.promoDashboard.pagerPromo.getAdapter().getCount());
    }

    @Test
    public void refusedProfileShowsTheServersMessageAndStillLists() throws Exception {
        startChannel("Rina", "Evening set");
        new Prefs(RuntimeEnvironment.getApplication()).putString("auth_token", "not-a-token");
        HomeActivity home = Jobs.open(HomeActivity.class);
        HomeBinding b = binding(home);
        Jobs.waitFor(() -> "Sign in first".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.waitFor(() -> b.artistList.getAdapter().getItemCount() > 0);
        assertEquals("", new Prefs(home).getString("user_id"));
    }

    @Test
    public void bannersFillTheSliderAndAdvance() throws Exception {
        Jobs.logIn("Budi");
        // a screen whose physical dpi is not its density bucket's
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        metrics.xdpi = metrics.densityDpi * 2.5f;
        HomeActivity home = Jobs.open(HomeActivity.class);
        HomeBinding b = binding(home);
        BackendServer server = Jobs.server();
        int banners = server.banners.size();
        Jobs.waitFor(() -> b.promoDashboard.layoutContainerPromo.getChildCount() == banners);
        assertEquals(View.GONE, b.promoDashboard.loadingPromo.getVisibility());
        assertEquals(View.GONE, b.promoDashboard.imgDefaultPromo.getVisibility());
        assertEquals(Math.round(3 * metrics.density),
                ((ViewGroup.MarginLayoutParams) b.promoDashboard.layoutContainerPromo.getChildAt(0).getLayoutParams()).rightMargin);
        int first = b.promoDashboard.pagerPromo.getCurrentItem();
        assertEquals(0, first % banners);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(first + 1, b.promoDashboard.pagerPromo.getCurrentItem());
        assertTrue(b.promoDashboard.layoutContainerPromo.getChildAt(1).isSelected());

        // banners shown again still advance one page at a time
        List<Banner> again = new ArrayList<>();
        synchronized (server) {
            server.banners.forEach(banner -> again.add(new Gson().fromJson(banner, Banner.class)));
        }
        home.showBanners(again);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(first + 1, b.promoDashboard.pagerPromo.getCurrentItem());
    }

    @Test
    public void bannerFailureShowsItsMessage() throws Exception {
        Jobs.logIn("Budi");
        BackendServer server = Jobs.server();
        JsonObject broken = new JsonObject();
        broken.add("url", new JsonObject());
        synchronized (server) {
            server.banners.add(broken);
        }
        try {
            HomeActivity home = Jobs.open(HomeActivity.class);
            Jobs.waitFor(() -> StartApp.texts(home).stream().anyMatch(t -> t.contains("Expected a string")));
        } finally {
            synchronized (server) {
                server.banners.remove(broken);
            }
        }
    }
}
