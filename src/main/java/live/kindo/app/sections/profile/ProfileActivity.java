/*
 * Shows a profile screen, either the current user's own data or another user's profile chosen by
 * an id from the intent. The "is_my_profile" extra picks the path. ProfilePresenter fetches the
 * data and calls back into showBalance, which copies the fields into the ProfileViewModel bound to
 * the layout. The base-class hooks share state: initViews creates the binding, initListeners the
 * view model and loadData the presenter, and initData uses the binding and the presenter, so they
 * must exist by then. A one-column menu opens the income, coins and settings screens, and the
 * follower and friend areas open list screens seeded from the last loaded profile.
 */
package live.kindo.app.sections.profile;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityProfileBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.profile.coins.MyCoinsActivity;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.profile.followers.FollowersActivity;
import live.kindo.app.sections.profile.friends.FriendsActivity;
import live.kindo.app.sections.profile.income.IncomeActivity;
import live.kindo.app.sections.profile.more.MoreProfileActivity;
import live.kindo.app.sections.settings.SettingsActivity;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public class ProfileActivity extends BaseActivity implements View.OnClickListener, ProfileMenuAdapter.ProfileMenuClickListener, ProfileView {

    /**
     * Set by the app component in initViews; all three are passed to the presenter in loadData.
     */
    @Inject
    NetworkCalls profileApi;
    @Inject
    Prefs preferences;
    @Inject
    ConnectivityChecker connectivityChecker;
    /**
     * Holds the last profile given to showBalance and stays null until a load succeeds; while it
     * is null, the follower and friend clicks start their screens with no extras.
     */
    public BalanceResponse balance;

    private ActivityProfileBinding binding;
    private ProfileViewModel viewModel;
    private ProfilePresenter presenter;
    ProfileMenuAdapter menuAdapter;
    private List<ProfileMenuItem> menuItems;

    /**
     * Read from the "is_my_profile" extra with a default of false; when true, initData and
     * onResume load the balance instead of another user's profile.
     */
    private boolean myProfile;
    /**
     * Id sent to MoreProfileActivity; it comes from the "profile_id" extra for another user and is
     * replaced by the loaded id in showBalance, so for the own profile it is null until the
     * balance arrives.
     */
    private String profileId;


    private void bindClickListeners() {
        binding.layoutFollower.setOnClickListener(this);
        binding.layoutFriend.setOnClickListener(this);
    }

    private void setupMenu() {

        // Each item carries a ready Intent, so for these three onItemClick always starts a screen
        // and never falls back to the toast.
        menuItems = new ArrayList<>();

        menuItems.add(new ProfileMenuItem(getResources().getString(R.string.profile_gold), R.drawable.ic_profile_income,
                new Intent(this, IncomeActivity.class), ""));

        menuItems.add(new ProfileMenuItem(getResources().getString(R.string.profile_coins), R.drawable.ic_profile_coins,
                new Intent(this, MyCoinsActivity.class), ""));

        menuItems.add(new ProfileMenuItem(getResources().getString(R.string.profile_setting), R.drawable.ic_profile_setting,
                new Intent(this, SettingsActivity.class), ""));


        menuAdapter = new ProfileMenuAdapter(this, menuItems);
        binding.recyclerMenu.setHasFixedSize(true);
        // A span count of 1 lays the menu out as a single column.
        binding.recyclerMenu.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

        binding.recyclerMenu.setAdapter(menuAdapter);
    }

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);

        // Inflates the layout and returns the binding that every later step reads, so binding is
        // null before this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        myProfile = getIntent().getBooleanExtra("is_my_profile", false);
        setupProfileToolbar();
        setupMenu();
        // The presenter must already exist here, or this branch throws a NullPointerException.
        if(myProfile){
            presenter.loadBalance();
        }else{
            presenter.loadProfile(getIntent().getStringExtra("profile_id"));
            // Stored right away so that openMoreProfile has an id even before the response
            // arrives.
            profileId = getIntent().getStringExtra("profile_id");
        }
        bindClickListeners();
    }

    @Override
    public void onItemClick(View view, ProfileMenuItem item) {
        if(item.intent != null){
            startActivity(item.intent);
        }else {
            Toast.makeText(this, item.title, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showBalance(BalanceResponse balance) {
        // Both load paths end here, since loadProfile also passes another user's data, so balance
        // and profileId then describe whoever is on screen. The level is always set to "1",
        // whatever the data holds.
        this.balance = balance;
        this.profileId = balance.id;
        binding.getViewModel().setName(balance.fullName());
        binding.getViewModel().setImgUrl(balance.avatarUrl);
        binding.getViewModel().setLocationName(balance.lastLocation);
        binding.getViewModel().setFollowers(balance.followersCount);
        binding.getViewModel().setFriends(balance.followeesCount);
        binding.getViewModel().setUserId(balance.id);
        binding.getViewModel().setLevel("1");
    }

    @Override
    protected void initListeners() {
        // The view model starts from an empty UserProfile, so bound views show null and zero until
        // showBalance fills it.
        UserProfile userProfile = new UserProfile();
        viewModel = new ProfileViewModel(getApplicationContext(), userProfile);
        binding.setViewModel(viewModel);
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(binding.getRoot(), message, null);
    }

    @Override
    protected void loadData() {
        presenter = new ProfilePresenter(this, profileApi, preferences, connectivityChecker);
        // Exposes the presenter to the layout as its handler variable.
        binding.setHandler(presenter);
    }


    protected void setupProfileToolbar() {
        // Without a toolbar, the action bar and back navigation are skipped, but the collapsing
        // title is still set.
        if (binding.toolbarProfile.toolbar != null) {
            setSupportActionBar(binding.toolbarProfile.toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            binding.toolbarProfile.toolbar.showOverflowMenu();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            binding.toolbarProfile.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        binding.collapsingToolbar.setTitle("Profile");

    }


    public void openMoreProfile(){
        Intent intent = new Intent(this, MoreProfileActivity.class);
        // For the own profile before the balance has loaded, this extra is null.
        intent.putExtra("profile_id", profileId);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_follower:
                Intent intentFollower = new Intent(this, FollowersActivity.class);
                if(balance != null) {
                    intentFollower.putExtra("FollowersActivity.pageSize", balance.followersCount);
                    intentFollower.putExtra("FollowersActivity.userId", balance.id);
                }
                startActivity(intentFollower);
                break;

            case R.id.layout_friend:
                Intent intentFriends = new Intent(this, FriendsActivity.class);
                if(balance != null) {
                    intentFriends.putExtra("FriendsActivity.pageSize", balance.followeesCount);
                    intentFriends.putExtra("FriendsActivity.userId", balance.id);
                }
                startActivity(intentFriends);
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_profile, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends every request subscription the presenter has collected, including the ones started
        // on each resume.
        presenter.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_profile:
                openMoreProfile();
                // Only menu_profile is passed on to super after it opens the screen; every other
                // item returns true, which marks it handled without doing anything.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, the first included, so my own balance is requested again after
        // initData's load. Another user's profile is left as initData loaded it.
        if (myProfile) {
            presenter.loadBalance();
        }
        super.onResume();
    }

    @Override
    public void showNoInternet() {
        // Both offline paths show this snackbar and send no request.
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }
}
