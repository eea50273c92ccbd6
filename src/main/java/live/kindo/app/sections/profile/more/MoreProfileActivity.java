/*
 * Shows a user profile, either the signed-in user's own or another user's, chosen by comparing the
 * "profile_id" intent extra with the stored "user_id". The activity creates a ProfilePresenter and
 * acts as its ProfileView: the presenter fetches data and calls back showBalance, showError or
 * showNoInternetError. showBalance copies the response into the bound ProfileViewModel and the
 * toolbar. It also keeps the response in the balance field so the follower, friend and edit
 * screens can receive it. The ownProfile flag decides whether the gold amount, the diamond row and
 * the options menu items are shown.
 */
package live.kindo.app.sections.profile.more;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.ActivityMoreProfileBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.profile.ProfileViewModel;
import live.kindo.app.sections.profile.UserProfile;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.profile.edit.EditProfileActivity;
import live.kindo.app.sections.profile.followers.FollowersActivity;
import live.kindo.app.sections.profile.friends.FriendsActivity;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public class MoreProfileActivity extends BaseActivity implements View.OnClickListener, ProfileView {

    @Inject
    NetworkCalls apiService;

    @Inject
    Prefs session;

    @Inject
    ConnectivityChecker networkChecker;

    ActivityMoreProfileBinding binding;

    /**
     * Last profile response received. It is null until the first showBalance call and is read by
     * onClick and openEditProfile.
     */
    BalanceResponse balance;

    private UserProfile profileModel;
    private ProfileViewModel profileViewModel;

    private ProfilePresenter presenter;

    /**
     * Stays true unless initData finds the profile belongs to someone else. It then controls the
     * menu items, the gold text and the reload on resume.
     */
    private boolean ownProfile = true;

    private void setupListeners() {
        binding.layoutFollower.setOnClickListener(this);
        binding.layoutFriend.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_profile);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives null, which fails the equality test below, so the other-profile
        // branch runs and loadProfile receives null.
        String profileId = getIntent().getStringExtra("profile_id");

        setupProfileToolbar();
        setTransparentStatusBar();

        if (profileId != null && profileId.equals(session.getString("user_id"))) {
            presenter.loadBalance();
        } else {
            presenter.loadProfile(profileId);
            // Asks for the menu to be rebuilt so onCreateOptionsMenu can hide its items for
            // another user's profile.
            invalidateOptionsMenu();
            ownProfile = false;

            // The diamond row stays visible only on the user's own profile.
            binding.layoutItemDiamond.setVisibility(View.GONE);
        }

        setupListeners();
    }

    @Override
    public void showBalance(BalanceResponse response) {
        balance = response;

        // Writes through binding.getViewModel(), so it needs the view model that initListeners
        // sets on the binding.
        binding.getViewModel().setImgUrl(response.avatarUrl);
        binding.getViewModel().setName(response.fullName());
        binding.getViewModel().setFriends(response.followeesCount);
        binding.getViewModel().setFollowers(response.followersCount);
        binding.getViewModel().setLocationName(response.lastLocation);
        binding.getViewModel().setBio(response.bio);
        binding.getViewModel().setUserId(response.id);

        binding.toolbarProfile.title.setText(response.fullName());
        binding.toolbarProfile.subtitle.setText(response.id);

        // The gold balance is shown only on the own profile and is concatenated with an empty
        // string to form the displayed text.
        if (ownProfile) {
            binding.tvGoldAmount.setText(response.balance.gold + "");
        }
    }

    @Override
    protected void initListeners() {
        profileModel = new UserProfile();
        // Placeholder location that stays on screen until showBalance overwrites it with the
        // response's lastLocation.
        profileModel.locationName = "In Space";
        profileViewModel = new ProfileViewModel(getApplicationContext(), profileModel);
        binding.setViewModel(profileViewModel);
    }

    @Override
    public void showError(String message) {
        showSnackbar(binding.getRoot(), message, null);
    }

    @Override
    protected void loadData() {
        // The presenter is also set as the binding's handler, so the layout can reference it
        // directly.
        presenter = new ProfilePresenter(this, apiService, networkChecker);
        binding.setHandler(presenter);
    }

    protected void setupProfileToolbar() {
        if (binding.toolbarProfile.toolbar != null) {
            setSupportActionBar(binding.toolbarProfile.toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);

            binding.toolbarProfile.toolbar.showOverflowMenu();

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.toolbarProfile.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // From KitKat on, the toolbar is padded down by the status bar height so its content sits
        // below the transparent status bar set in initData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.toolbarProfile.toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    public void openEditProfile() {
        Intent intentEditProfile = new Intent(MoreProfileActivity.this, EditProfileActivity.class);
        // Passes the last loaded response. If none has arrived yet, the extra is null.
        intentEditProfile.putExtra("EditProfileActivity.profile", balance);
        startActivity(intentEditProfile);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_follower:
                Intent intentFollower = new Intent(this, FollowersActivity.class);
                // Before the first response arrives, the list screens start without the page size
                // and user id extras.
                if (balance != null) {
                    intentFollower.putExtra("FollowersActivity.pageSize", balance.followersCount);
                    intentFollower.putExtra("FollowersActivity.userId", balance.id);
                }
                startActivity(intentFollower);
                break;
            case R.id.layout_friend:
                Intent intentFriend = new Intent(this, FriendsActivity.class);
                if (balance != null) {
                    intentFriend.putExtra("FriendsActivity.pageSize", balance.followeesCount);
                    intentFriend.putExtra("FriendsActivity.userId", balance.id);
                }
                startActivity(intentFriend);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_more_profile, menu);
        // For another user's profile, every item of the inflated menu is hidden.
        if (!ownProfile) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before teardown so their callbacks no longer reach this view.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than edit profile return true without reaching the base class.
        boolean returnVal = true;
        switch (item.getItemId()) {
            case R.id.menu_edit_profile:
                openEditProfile();
                returnVal = super.onOptionsItemSelected(item);
                break;
        }
        return returnVal;
    }

    @Override
    protected void onResume() {
        // Only the own profile reloads on every resume, so changes made on another screen show up
        // on return.
        if (ownProfile) {
            presenter.loadBalance();
        }
        super.onResume();
    }

    @Override public void showNoInternetError() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

}
