/*
 * Shows the end screen for a live channel. It reads the LiveArtist passed in the launch intent and
 * fills a WatchEndViewModel bound to the layout. Loading, follow and close actions go to a
 * WatchEndPresenter, which calls back through WatchEndView. The presenter is made in loadData and
 * the view model in initListeners. initData uses the presenter and the artist, so those setup
 * steps must have run before initData.
 */
package live.kindo.app.sections.watch.end;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityWatchEndBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.model.EndChannel;
import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.sections.profile.more.MoreProfileActivity;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;

public class WatchEndActivity extends BaseActivity implements WatchEndView {

    @Inject
    NetworkCalls apiService;
    @Inject
    ConnectivityChecker connectivity;
    @Inject
    Prefs sessionPreferences;
    private ActivityWatchEndBinding binding;
    private LiveArtist artist;
    private WatchEndViewModel viewModel;
    private WatchEndPresenter presenter;

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch_end);
        setBinding(binding);

        //extract from param
        artist = getIntent().getParcelableExtra("artist_bundle");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A viewer on their own channel cannot follow themselves, so the button is disabled before
        // the follow list is checked.
        if (sessionPreferences.getString("user_id").equals(artist.getOwner().getId())) {
            disableFollowButton();
        }
        //load channel
        presenter.loadChannel(artist.getId().trim());
        // The owner's id is passed, not the channel id, because the presenter compares it with
        // each followed user's id.
        presenter.checkFollowing(artist.getOwner().getId().trim());
    }

    @Override
    public void showChannel(EndChannel channel) {
        // Missing stream info or zero viewers gives "No Viewer". For example, 12 viewers gives "12
        // Viewers".
        binding.getItem().setViewersText(String.valueOf((channel.getStreamInfo() != null && channel.getStreamInfo().getNumberOfViewers() > 0) ? channel.getStreamInfo().getNumberOfViewers() + " Viewers" : "No Viewer"));
        // The duration arrives in seconds and setTimerText takes milliseconds, so 90 becomes
        // 90000. With no stream info the timer shows zero.
        long duration = channel.getStreamInfo() != null ? TimeUnit.SECONDS.toMillis(channel.getStreamInfo().getDuration()) : 0;
        binding.getItem().setTimerText(duration);
    }

    @Override
    protected void initListeners() {
        viewModel = new WatchEndViewModel(artist);
        // showChannel writes into this bound item, so it must be set before channel data arrives.
        binding.setItem(viewModel);
    }

    @Override
    public void openProfile(String userId) {
        Intent intent = new Intent(this, MoreProfileActivity.class);
        intent.putExtra("profile_id", userId);
        startActivity(intent);
    }

    @Override
    protected void loadData() {
        presenter = new WatchEndPresenter(this, apiService, connectivity);
        binding.setListener(presenter);
    }

    @Override
    public void showError(String message) {
        showSnackbar(binding.getRoot(), message, null);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onFollowed() {
        disableFollowButton();
        // The confirmation names the owner in full, and its OK button only dismisses the dialog.
        showDialog("", String.format(getString(R.string.live_following_format), artist.getOwner().getFirstName() + " " + artist.getOwner().getLastName()), getString(R.string.dialog_ok), "", WatchEndDialogCallback.create(this), null);
    }

    @Override
    public void disableFollowButton() {
        binding.followButton.setEnabled(false);
        binding.followButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_grey));
    }

    @Override
    public void showNoInternet() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

    @SuppressLint("ParcelCreator")
    public static class WatchEndIntent extends Intent {

        public WatchEndIntent(Context packageContext, LiveArtist item) {
            super(packageContext, WatchEndActivity.class);
            putExtra("artist_bundle", item);
            // If the task already holds this activity, the activities above it are cleared.
            setFlags(FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
