/*
 * Lists the followers of a user in a single-column RecyclerView. loadData creates
 * FollowersPresenter, and initData then builds the list and asks for page 1 of followers, using
 * the user id and page size from the launching intent. The presenter drives the progress bar
 * through showLoading and hideLoading and delivers the list through showFollowers, which swaps it
 * into FollowersAdapter. onDestroy clears pending requests.
 */
package live.kindo.app.sections.profile.followers;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.FollowersBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkError;
import live.kindo.app.sections.profile.common.follow.FollowListItem;
import live.kindo.app.sections.profile.common.follow.FollowListResponse;
import live.kindo.app.storage.ConnectivityChecker;

public class FollowersActivity extends BaseActivity implements FollowersView {

    FollowersBinding binding;
    FollowersPresenter presenter;
    List<FollowListItem> items;
    FollowersAdapter adapter;

    @Inject
    NetworkCalls apiService;

    @Inject
    ConnectivityChecker networkMonitor;

    @Override
    protected void initViews() {

        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_followers);
        setBinding(binding);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // The adapter must exist before the request starts, since showFollowers calls
        // adapter.setData.
        setupRecyclerView();

        Bundle bundle = getIntent().getExtras();
        // These defaults hold only when the intent has no extras at all. With extras but a missing
        // key, getInt gives 0 and getString gives null; for example, a bundle holding only the
        // user id requests page 1 with pageSize 0.
        int pageSize = 100;
        String userId = "";
        if (bundle != null) {
            pageSize = bundle.getInt("FollowersActivity.pageSize");
            userId = bundle.getString("FollowersActivity.userId");
        }

        // Depends on loadData having already created the presenter.
        presenter.loadFollowers(userId, 1, pageSize);
    }

    @Override
    public void showError(NetworkError error) {
        showSnackbar(binding.getRoot(), error.getErrorMessage(), null);
    }

    @Override
    public void showFollowers(FollowListResponse response) {
        // The response list replaces the reference held here and in the adapter. The list made in
        // setupRecyclerView is dropped, not filled.
        items = response.getItems();
        adapter.setData(items);
    }

    @Override
    protected void initListeners() {
        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_followers);
    }

    @Override
    protected void loadData() {
        presenter = new FollowersPresenter(this, apiService, networkMonitor);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {
        items = new ArrayList<>();
        adapter = new FollowersAdapter(this, items);
        binding.rvFollowers.setHasFixedSize(true);
        // A span count of 1 gives one item per row.
        binding.rvFollowers.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        binding.rvFollowers.setAdapter(adapter);


        binding.rvFollowers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() cancels outstanding requests but leaves the composite usable.
        presenter.clearSubscriptions();
    }

    @Override
    public void showNoInternetError() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

}
