package live.kindo.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import live.kindo.app.databinding.ActivityMoreProfileBinding;
import live.kindo.app.databinding.ActivityProfileBinding;
import live.kindo.app.databinding.FollowersBinding;
import live.kindo.app.databinding.FollowersItemBinding;
import live.kindo.app.databinding.FriendsBinding;
import live.kindo.app.databinding.ItemListFolloweesBinding;
import live.kindo.app.sections.profile.ProfileActivity;
import live.kindo.app.sections.profile.followers.FollowersActivity;
import live.kindo.app.sections.profile.friends.FriendsActivity;
import live.kindo.server.BackendServer;

import static org.junit.Assert.assertFalse;

/** J26 followers, J27 friends. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    /** A new user with a picture the server serves as avatar; returns the token. */
    static String userWithAvatar(String firstName) throws Exception {
        String token = Jobs.signUp(Jobs.email(), firstName);
        ProfileTest.user(token).avatarURL = Jobs.server().products.get(0).getAsJsonArray("images")
                .get(0).getAsJsonObject().get("URL").getAsString();
        return token;
    }

    @Test
    public void myFollowersListTheirNamesAndAvatars() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        ProfileTest.follow(userWithAvatar("Bo"), me);
        ProfileTest.follow(userWithAvatar("Cy"), me);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("is_my_profile", true);
        ProfileActivity profile = Jobs.open(ProfileActivity.class, mine);
        Jobs.waitFor(() -> Jobs.shows(profile, "Ana Tester"));
        Jobs.<ActivityProfileBinding>binding(profile).layoutFollower.performClick();
        FollowersActivity list = Jobs.open(FollowersActivity.class, Jobs.nextStarted());
        Jobs.waitFor(() -> StartApp.texts(list).containsAll(Arrays.asList("Bo Tester", "Cy Tester")));
        View row = Jobs.<FollowersBinding>binding(list).rvFollowers.getChildAt(0);
        Jobs.waitFor(() -> DataBindingUtil.<FollowersItemBinding>getBinding(row).avatar.getDrawable() != null);
    }

    @Test
    public void anotherUsersFriendsListThePeopleHeFollows() throws Exception {
        BackendServer.User me = Jobs.logIn("Ana");
        String bo = Jobs.signUp(Jobs.email(), "Bo");
        ProfileTest.follow(bo, me);
        ProfileTest.follow(bo, ProfileTest.user(userWithAvatar("Cy")));
        ProfileTest.follow(ProfileTest.token(), ProfileTest.user(bo));
        Jobs.<ActivityMoreProfileBinding>binding(ProfileTest.openMore(me, ProfileTest.user(bo))).layoutFriend.performClick();
        FriendsActivity grid = Jobs.open(FriendsActivity.class, Jobs.nextStarted());
        Jobs.waitFor(() -> StartApp.texts(grid).containsAll(Arrays.asList("Ana Tester", "Cy Tester")));
        assertFalse(Jobs.shows(grid, "Bo Tester"));
        View cy = Jobs.<FriendsBinding>binding(grid).rvFriends.getChildAt(1);
        Jobs.waitFor(() -> DataBindingUtil.<ItemListFolloweesBinding>getBinding(cy).avatarImage.getDrawable() != null);
    }

    @Test
    public void offlineListsShowNoInternet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer.User me = Jobs.logIn("Ana");
        ProfileTest.follow(Jobs.signUp(Jobs.email(), "Bo"), me);
        Jobs.offline();
        Intent followers = new Intent(app, FollowersActivity.class)
                .putExtra("FollowersActivity.pageSize", 1).putExtra("FollowersActivity.userId", me._id);
        Intent friends = new Intent(app, FriendsActivity.class)
                .putExtra("FriendsActivity.pageSize", 0).putExtra("FriendsActivity.userId", me._id);
        for (Intent intent : new Intent[] {followers, friends}) {
            Activity list = StartApp.open(intent);
            Jobs.waitFor(() -> Jobs.shows(list, app.getString(R.string.kindo_no_internet_error)));
            assertFalse(Jobs.shows(list, "Bo Tester"));
        }
    }
}
