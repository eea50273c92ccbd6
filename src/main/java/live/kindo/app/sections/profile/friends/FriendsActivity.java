/*
 * Shows the accounts a user follows in a two-column grid. loadData builds FriendsPresenter, and
 * initData then sets the toolbar, builds the grid and asks for page 1 using the user id and page
 * size from the intent extras. Results come back through FriendsView: showFriends replaces the
 * adapter's list, showError and showNoInternetError show a snackbar, and onDestroy clears pending
 * requests.
 */
package live.kindo.app.sections.profile.friends;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.FriendsBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.follow.FollowListItem;
import live.kindo.app.sections.profile.common.follow.FollowListResponse;
import live.kindo.app.storage.ConnectivityChecker;

public class FriendsActivity extends BaseActivity implements FriendsView {

    FriendsBinding binding;
    FriendsPresenter presenter;
    List<FollowListItem> items;
    FolloweesAdapter adapter;

    @Inject
    NetworkCalls apiService;

    @Inject
    ConnectivityChecker networkMonitor;

    @Override
    protected void initViews() {

        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_friends);
        setBinding(binding);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_friends);

        // Must run before loadFriends, because the response arrives through adapter.setData.
        setupRecyclerView();

        Bundle bundle = getIntent().getExtras();
        // These defaults apply only when there are no extras. A bundle missing a key gives
        // pageSize 0 or a null userId, since Bundle returns 0 and null for absent keys.
        int pageSize = 100;
        String userId = "";
        if (bundle != null) {
            pageSize = bundle.getInt("FriendsActivity.pageSize");
            userId = bundle.getString("FriendsActivity.userId");
        }

        // Relies on the presenter created in loadData. The page is always 1.
        presenter.loadFriends(userId, 1, pageSize);
    }

    @Override
    public void showError(NetworkError error) {
        showSnackbar(binding.getRoot(), error.getErrorMessage(), null);
    }

    @Override
    public void showFriends(FollowListResponse response) {
        items = response.getItems();
        adapter.setData(items);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        presenter = new FriendsPresenter(this, apiService, networkMonitor);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void setupRecyclerView() {
        items = new ArrayList<>();
        adapter = new FolloweesAdapter(this, items);
        binding.rvFriends.setHasFixedSize(true);
        // A span count of 2 places two followees per row.
        binding.rvFriends.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        
        // Built from this context and a dimension resource. addItemDecoration applies it to every
        // cell.
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(this, R.dimen.dimens_kindo_8dp);
        binding.rvFriends.addItemDecoration(decoration);
        binding.rvFriends.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() drops outstanding requests while the presenter's composite stays usable.
        presenter.clearSubscriptions();
    }

    @Override
    public void showNoInternetError() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }
}
