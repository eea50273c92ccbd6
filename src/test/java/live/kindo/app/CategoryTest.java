/*
 * Robolectric tests of the category screen that Home's four tabs open. Channels are seeded with
 * HomeTest.startChannel, and one can be moved to another category straight in the server's channel
 * map. The test then logs in, taps a tab and builds the started CategoryActivity with StartApp.
 * The grid's rows are read through each child view's data binding, with the subtitle taken as the
 * channel owner's name.
 */
package live.kindo.app;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import live.kindo.app.databinding.ActivityCategoryBinding;
import live.kindo.app.databinding.HomeBinding;
import live.kindo.app.databinding.ItemCategoryChannelBinding;
import live.kindo.app.sections.category.CategoryActivity;
import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.sections.watch.WatchActivity;
import live.kindo.server.BackendServer;

import static live.kindo.app.Jobs.binding;
import static live.kindo.app.Jobs.shows;
import static live.kindo.app.HomeTest.startChannel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Browse a category (J8): the Home tabs open Category, which lists that category's channels in a grid. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private static CategoryActivity openTab(TextView tab) throws Exception {
        tab.performClick();
        // The cast holds because every Home tab starts CategoryActivity, which the second test
        // checks tab by tab.
        return (CategoryActivity) StartApp.open(Jobs.nextStarted());
    }

    /** The owner names of the listed channels. */
    private static List<String> owners(ActivityCategoryBinding b) {
        List<String> owners = new ArrayList<>();
        // Only children the RecyclerView has laid out are read, so the list reflects rows on
        // screen, not everything in the adapter.
        for (int i = 0; i < b.artistList.getChildCount(); i++) {
            owners.add(DataBindingUtil.<ItemCategoryChannelBinding>getBinding(b.artistList.getChildAt(i)).subtitleText.getText().toString());
        }
        return owners;
    }

    @Test
    public void listsTheChannelsOfTheTappedCategoryAndOpensOne() throws Exception {
        JsonObject music = startChannel("Cantika", "Evening set");
        JsonObject model = startChannel("Maya", "Runway");
        BackendServer server = Jobs.server();
        synchronized (server) {
            // Moving the second channel to "Model" means the Music tab must leave it out and the
            // Model tab must list it.
            server.channels.get(model.get("_id").getAsString()).category = "Model";
        }
        Jobs.logIn("Budi");
        HomeBinding home = binding(Jobs.open(HomeActivity.class));
        CategoryActivity category = openTab(home.textTabTwo);
        ActivityCategoryBinding b = binding(category);
        assertTrue(shows(category, "Music"));
        Jobs.waitFor(() -> b.artistList.getChildCount() > 0);
        // The grid is expected to have two columns.
        assertEquals(2, ((GridLayoutManager) b.artistList.getLayoutManager()).getSpanCount());
        List<String> owners = owners(b);
        // Owner subtitles are expected as the channel owner's first name followed by " Tester".
        assertTrue(owners.contains("Cantika Tester"));
        assertFalse(owners.contains("Maya Tester"));
        ItemCategoryChannelBinding row = DataBindingUtil.getBinding(b.artistList.getChildAt(owners.indexOf("Cantika Tester")));
        assertEquals("Jakarta", row.titleText.getText().toString());

        row.getRoot().performClick();
        Intent watch = Jobs.nextStarted();
        assertEquals(WatchActivity.class.getName(), watch.getComponent().getClassName());
        // The Watch intent carries the tapped channel as a LiveArtist parcelable under
        // "artist_bundle", matched to the seeded channel by id.
        assertEquals(music.get("_id").getAsString(), watch.<LiveArtist>getParcelableExtra("artist_bundle").getId());

        // The first tab is expected to list only the channel moved to Model.
        CategoryActivity models = openTab(home.textTabOne);
        ActivityCategoryBinding mb = binding(models);
        Jobs.waitFor(() -> owners(mb).contains("Maya Tester"));
        assertFalse(owners(mb).contains("Cantika Tester"));
    }

    @Test
    public void eachTabOpensTheCategoryItShows() throws Exception {
        Jobs.logIn("Budi");
        HomeActivity activity = Jobs.open(HomeActivity.class);
        HomeBinding home = binding(activity);
        for (TextView tab : new TextView[]{home.textTabOne, home.textTabTwo, home.textTabThree, home.textTabFour}) {
            tab.performClick();
            Intent category = Jobs.nextStarted();
            assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
            // "home_category" holds a string resource id. Resolving it must give exactly the label
            // of the tab that was tapped.
            assertEquals(tab.getText().toString(), activity.getString(category.getIntExtra("home_category", 0)));
        }
    }

    @Test
    public void showsNoInternetWhenOffline() throws Exception {
        startChannel("Cantika", "Evening set");
        Jobs.logIn("Budi");
        HomeBinding home = binding(Jobs.open(HomeActivity.class));
        // Going offline after Home has opened but before the tab is tapped means only the category
        // load fails.
        Jobs.offline();
        CategoryActivity category = openTab(home.textTabTwo);
        StartApp.run(category, 1000);
        assertTrue(shows(category, category.getString(R.string.kindo_no_internet_error)));
        // No rows appear even though a channel exists on the server.
        assertEquals(0, ((ActivityCategoryBinding) binding(category)).artistList.getChildCount());
    }
}
