/*
 * Screen showing the user's gold balance above a fixed list of gold packages. initViews injects
 * the network and connectivity services and inflates the layout. loadData builds a MyGoldPresenter
 * over those services. initData sets up the toolbar and list and asks the presenter for the
 * balance. The presenter answers through the MyGoldView methods, each of which sets the visibility
 * of the progress bar, balance text, content layout, label and action button. onStop cancels any
 * request still running.
 */
package live.kindo.app.sections.profile.gold;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityMyGoldBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.storage.ConnectivityChecker;

public class MyGoldActivity extends BaseActivity implements MyGoldView, GoldListAdapter.OnGoldClickListener {
    @Inject NetworkCalls apiService;
    @Inject ConnectivityChecker connectionChecker;
    ActivityMyGoldBinding binding;
    private List<GoldPrice> goldPrices;
    private MyGoldPresenter presenter;

    /**
     * Injection must happen here, before loadData reads apiService and connectionChecker. The
     * binding assigned here is used by loadData and initData.
     */
    @Override protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_gold);
        setBinding(binding);
    }

    /**
     * Uses presenter, which only loadData creates, so loadData must have run before this method or
     * loadBalance is called on null.
     */
    @Override protected void initData(Bundle savedInstanceState) {
        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_my_gold);
        setupGoldList();
        presenter.loadBalance();
    }

    @Override protected void initListeners() { }

    @Override protected void loadData() {
        presenter = new MyGoldPresenter(this, apiService, connectionChecker);
        binding.setPresenter(presenter);
    }

    /**
     * In the loading state, the progress bar is the only one of these five views left visible.
     */
    @Override public void showBalanceLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvBalanceAmount.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.tvAccountBalance.setVisibility(View.GONE);
        binding.btnAction.setVisibility(View.GONE);
    }

    @Override public void showNoInternet() {
        // Only a snackbar appears. The other views keep whatever visibility they had.
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

    @Override public void showBalance(BalanceResponse balance) {
        // Appending an empty string hands setText a String. If gold is an int, passing it bare
        // would pick the overload that treats it as a string resource id.
        binding.tvBalanceAmount.setText(balance.balance.gold + "");

        binding.layoutContent.setVisibility(View.VISIBLE);
        binding.tvBalanceAmount.setVisibility(View.VISIBLE);
        // The label may still hold the text of a failed load.
        binding.tvAccountBalance.setText(R.string.profile_account_balance);
        binding.tvAccountBalance.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnAction.setVisibility(View.GONE);
    }

    /**
     * The error state shows a fixed failure string in the label and reveals the action button. The
     * message argument is not displayed here.
     */
    @Override public void showError(String message) {
        binding.tvAccountBalance.setVisibility(View.VISIBLE);
        binding.tvAccountBalance.setText(getResources().getString(R.string.kindo_failed_load_balance));
        binding.tvBalanceAmount.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnAction.setVisibility(View.VISIBLE);
    }

    @Override public void onGoldItemClick(View view, GoldPrice goldPrice) {

    }

    @Override protected void onStop() {
        super.onStop();
        // Clearing the presenter's subscriptions stops a pending balance callback from touching
        // these views after the screen has stopped.
        presenter.unsubscribe();
    }

    /**
     * Builds four fixed IDR packages with null intents and shows them in a one-column grid.
     * setHasFixedSize tells the RecyclerView its own size does not change with the adapter
     * contents.
     */
    private void setupGoldList() {
        goldPrices = new ArrayList<>();
        goldPrices.add(new GoldPrice(R.drawable.ic_gold_small, 50, 15000, "IDR", null));
        goldPrices.add(new GoldPrice(R.drawable.ic_gold_small, 300, 100000, "IDR", null));
        goldPrices.add(new GoldPrice(R.drawable.ic_gold_small, 850, 270000, "IDR", null));
        goldPrices.add(new GoldPrice(R.drawable.ic_gold_small, 4000, 1200000, "IDR", null));
        GoldListAdapter adapter = new GoldListAdapter(this, goldPrices);
        binding.rvGoldList.setHasFixedSize(true);
        binding.rvGoldList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        binding.rvGoldList.setAdapter(adapter);
    }
}
