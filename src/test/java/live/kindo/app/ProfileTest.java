/*
 * Drives the profile screens against the test BackendServer. Each test creates users and follow
 * links on the server, opens Home, Profile or MoreProfile under Robolectric, and checks the bound
 * views and the intents each click starts. The static helpers are shared by the tests. follow
 * posts a follow under a token, token reads the session token from Prefs, user maps a token back
 * to its server record, and openMore stores my id before opening a full profile. Follower and
 * friend counts come from the follow links each test sets up. The last two tests cover offline
 * loads and loads the server refuses.
 */
package live.kindo.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import live.kindo.app.databinding.ActivityMoreProfileBinding;
import live.kindo.app.databinding.ActivityProfileBinding;
import live.kindo.app.databinding.HomeBinding;
import live.kindo.app.sections.home.HomeActivity;
import live.kindo.app.sections.profile.ProfileActivity;
import live.kindo.app.sections.profile.coins.MyCoinsActivity;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.profile.edit.EditProfileActivity;
import live.kindo.app.sections.profile.income.IncomeActivity;
import live.kindo.app.sections.profile.more.MoreProfileActivity;
import live.kindo.app.sections.settings.SettingsActivity;
import live.kindo.app.storage.Prefs;
import live.kindo.server.BackendServer;

import static live.kindo.app.Jobs.binding;
import static live.kindo.app.Jobs.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J20 my profile, J21 a full profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Makes the holder of the token follow the user. */
    static void follow(String token, BackendServer.User user) throws Exception {
        // Posts a body holding userId to me/followees under the given token, so on the server the
        // token's holder gains user as a followee and user gains a follower.
        JsonObject body = new JsonObject();
        body.addProperty("userId", user._id);
        Jobs.call("POST", "me/followees", body, token);
    }

    /**
     * Reads the session token kept under auth_token in the app's Prefs; after Jobs.logIn the tests
     * use it as the logged-in user's token.
     */
    static String token() {
        return new Prefs(RuntimeEnvironment.getApplication()).getString("auth_token");
    }

    /** The user a token belongs to. */
    static BackendServer.User user(String token) {
        // Resolves in two steps on the test server: token to user id through tokens, then id to
        // user record through users.
        return Jobs.server().users.get(Jobs.server().tokens.get(token));
    }

    @Test
    public void myProfileFromHomeShowsMeAndOpensItsScreens() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        String bo = Jobs.signUp(Jobs.email(), "Bo");
        // Sets up the counts the screen must show: Bo follows Ana, giving one follower, and Ana
        // follows Bo and Cy, giving two followees.
        follow(bo, me);
        follow(token(), user(bo));
        follow(token(), user(Jobs.signUp(Jobs.email(), "Cy")));
        HomeActivity home = Jobs.open(HomeActivity.class);
        // Enters the profile the way a user does, from Home's bottom bar, then opens the started
        // intent as the profile screen.
        Jobs.<HomeBinding>binding(home).bottomBar.iconProfile.performClick();
        ProfileActivity profile = Jobs.open(ProfileActivity.class, Jobs.nextStarted());
        Jobs.waitFor(() -> Jobs.shows(profile, "Ana Tester"));
        ActivityProfileBinding b = binding(profile);
        assertEquals(me._id, b.textUserId.getText().toString());
        assertEquals("Ana Tester", b.textName.getText().toString());
        // Menu rows in laid-out order: recycler child i must start rows[i].
        Class<?>[] rows = {IncomeActivity.class, MyCoinsActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            b.recyclerMenu.getChildAt(i).performClick();
            assertEquals(rows[i].getName(), Jobs.nextStarted().getComponent().getClassName());
        }
        b.layoutFollower.performClick();
        Intent followers = Jobs.nextStarted();
        // The follower page size equals the follower count set up above: only Bo, so 1.
        assertEquals(1, followers.getIntExtra("FollowersActivity.pageSize", -1));
        assertEquals(me._id, followers.getStringExtra("FollowersActivity.userId"));
        b.layoutFriend.performClick();
        Intent friends = Jobs.nextStarted();
        // Friends here are followees: Bo and Cy give 2.
        assertEquals(2, friends.getIntExtra("FriendsActivity.pageSize", -1));
        assertEquals(me._id, friends.getStringExtra("FriendsActivity.userId"));
        // The overflow item passes my own id to the full profile.
        profile.findViewById(R.id.menu_profile).performClick();
        Intent more = Jobs.nextStarted();
        assertEquals(MoreProfileActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(me._id, more.getStringExtra("profile_id"));
    }

    /** Opens the full profile of the user as Profile's overflow does, with my id stored as Home stores it. */
    static MoreProfileActivity openMore(BackendServer.User me, BackendServer.User shown) throws Exception {
        // Stores my id under user_id so the full profile can tell whether the shown user is me;
        // the other-user test relies on this differing from shown._id.
        new Prefs(RuntimeEnvironment.getApplication()).putString("user_id", me._id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreProfileActivity.class);
        MoreProfileActivity more = Jobs.open(MoreProfileActivity.class, intent.putExtra("profile_id", shown._id));
        // Returns only once the shown user's name is on screen, so callers can read the bindings
        // without waiting again.
        Jobs.waitFor(() -> Jobs.shows(more, shown.firstName + " Tester"));
        return more;
    }

    @Test
    public void myFullProfileShowsMeWithGoldAndOpensEditing() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        // Set directly on the server's user record, so these values can only reach the screen
        // through its load.
        me.bio = "Sings at night";
        me.lastLocation = "Jakarta";
        me.gold = 40;
        follow(Jobs.signUp(Jobs.email(), "Bo"), me);
        MoreProfileActivity more = openMore(me, me);
        ActivityMoreProfileBinding b = binding(more);
        assertEquals(me._id, b.tvUserId.getText().toString());
        assertEquals("Jakarta", b.tvLocation.getText().toString());
        assertEquals("40", b.tvGoldAmount.getText().toString());
        // The bio, the follower count 1 (Bo) and the followee count 0.
        assertTrue(StartApp.texts(more).containsAll(Arrays.asList("Sings at night", "1", "0")));
        // friends are the people I follow: none
        b.layoutFriend.performClick();
        assertEquals(0, Jobs.nextStarted().getIntExtra("FriendsActivity.pageSize", -1));
        more.findViewById(R.id.menu_edit_profile).performClick();
        Intent edit = Jobs.nextStarted();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(me._id, edit.<BalanceResponse>getParcelableExtra("EditProfileActivity.profile").id);
    }

    @Test
    public void anotherUsersFullProfileHasNoGoldNorMenu() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        BackendServer.User bo = user(Jobs.signUp(Jobs.email(), "Bo"));
        MoreProfileActivity more = openMore(me, bo);
        ActivityMoreProfileBinding b = binding(more);
        assertEquals(bo._id, b.tvUserId.getText().toString());
        // Gold shows only on one's own full profile; here the stored user_id is Ana's while Bo is
        // shown.
        assertEquals(View.GONE, b.layoutItemDiamond.getVisibility());
        assertNull(more.findViewById(R.id.menu_edit_profile));
    }

    @Test
    public void anotherUsersProfileStaysShownAndLeadsToHisFullProfile() throws Exception {
        Jobs.logIn("Ana");
        BackendServer.User bo = user(Jobs.signUp(Jobs.email(), "Bo"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("profile_id", bo._id);
        ProfileActivity profile = Jobs.open(ProfileActivity.class, intent);
        Jobs.waitFor(() -> Jobs.shows(profile, "Bo Tester"));
        // Lets the screen keep running after the first load, then checks the shown name was not
        // replaced.
        StartApp.run(profile, 1000);
        assertEquals("Bo Tester", Jobs.<ActivityProfileBinding>binding(profile).textName.getText().toString());
        profile.findViewById(R.id.menu_profile).performClick();
        assertEquals(bo._id, Jobs.nextStarted().getStringExtra("profile_id"));
    }

    @Test
    public void offlineProfilesShowNoInternet() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        Application app = RuntimeEnvironment.getApplication();
        new Prefs(app).putString("user_id", me._id);
        // Switches the test to offline before either screen loads, so each load must end in the
        // no-internet message.
        offline();
        Intent mine = new Intent(app, ProfileActivity.class).putExtra("is_my_profile", true);
        Intent full = new Intent(app, MoreProfileActivity.class).putExtra("profile_id", me._id);
        // Own profile by is_my_profile and full profile by id get the same check: the error shows
        // and the name never does.
        for (Intent intent : new Intent[] {mine, full}) {
            Activity screen = StartApp.open(intent);
            Jobs.waitFor(() -> Jobs.shows(screen, app.getString(R.string.kindo_no_internet_error)));
            assertFalse(Jobs.shows(screen, "Ana Tester"));
        }
    }

    @Test
    public void refusedProfilesShowTheServersMessage() throws Exception {
        Jobs.logIn("Ana");
        // An unknown profile id makes the server answer with an error whose text the screen shows
        // as is.
        MoreProfileActivity more = Jobs.open(MoreProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreProfileActivity.class).putExtra("profile_id", "nobody"));
        Jobs.waitFor(() -> Jobs.shows(more, "Unknown user"));
        // Drops the token on the server side only, so the app still sends it and the own-profile
        // request is refused with Sign in first.
        Jobs.server().tokens.remove(token());
        ProfileActivity mine = Jobs.open(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("is_my_profile", true));
        Jobs.waitFor(() -> Jobs.shows(mine, "Sign in first"));
    }
}
