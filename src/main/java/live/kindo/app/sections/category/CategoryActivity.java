/*
 * Shows the artists of one category in a two-column grid. The category arrives as a string
 * resource id in the "home_category" intent extra, and loadData turns it into the category name
 * for CategoryPresenter, which answers through showArtists, showError or showNoInternet. Both
 * categoryId and presenter are set only in loadData, but initData and onStop read them, so
 * loadData has to run before either.
 */
package live.kindo.app.sections.category;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityCategoryBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.storage.ConnectivityChecker;

public class CategoryActivity extends BaseActivity implements CategoryView {
    @Inject
    ConnectivityChecker connectivity;
    @Inject
    NetworkCalls apiClient;

    private ActivityCategoryBinding binding;
    private CategoryPresenter presenter;
    private int categoryId;

    /**
     * Fills the injected fields first, because loadData hands apiClient and connectivity to the
     * presenter.
     */
    @Override
    protected void initViews() {
        ((KindoLiveApp)getApplicationContext()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setHomeIcon(R.drawable.ic_arrow_back);
        // Uses categoryId as the title's string resource id; it holds 0 until loadData reads the
        // intent extra.
        setupToolbar(binding.toolbarLayout.toolbar, this.categoryId);
        binding.artistList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        // HomeActivity.openCategory puts a category string resource id here; the default 0 names
        // no resource for getString below.
        categoryId = getIntent().getIntExtra("home_category", 0);

        presenter = new CategoryPresenter(this, apiClient, connectivity);
        presenter.loadCategory(getString(this.categoryId));

    }

    @Override
    public void showArtists(List<LiveArtist> artists) {
        // A new adapter and click listener are built for every result, and both use the same list,
        // so click positions match the rows shown.
        CategoryRecyclerAdapter artistAdapter = new CategoryRecyclerAdapter(artists, CategoryClickListener.create(this, artists));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.artistList.setLayoutManager(layoutManager);
        binding.artistList.setAdapter(artistAdapter);
    }

    @Override
    public void showNoInternet() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

    @Override
    public void showError(String message) {
        showSnackbar(binding.getRoot(), message, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the presenter's pending subscriptions, so a result that arrives after the stop no
        // longer reaches this screen.
        presenter.unsubscribe();
    }
}
