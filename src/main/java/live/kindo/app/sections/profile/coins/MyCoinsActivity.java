/*
 * Screen that shows the user's coin balance and a list of top-up providers, acting as the view for
 * MyCoinsPresenter. The presenter is built in loadData and used by initData, to load the balance,
 * and by onStop, to drop pending requests, so loadData has to run before either. Each MyCoinsView
 * callback toggles the same widgets: progress bar, balance amount, coin icon, balance label and
 * action button. Loading, success and error each leave a different subset visible. Tapping the
 * provider row starts the presenter's top-up request, and a payment URL in its reply opens
 * WebViewActivity.
 */
package live.kindo.app.sections.profile.coins;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.ActivityMyCoinsBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.sections.webview.WebViewActivity;
import live.kindo.app.storage.ConnectivityChecker;

public class MyCoinsActivity extends BaseActivity implements BankListAdapter.ItemClickListener, MyCoinsView {

    /**
     * Set in initViews; every other method reaches its views through it.
     */
    ActivityMyCoinsBinding binding;

    /**
     * Filled by the app component in initViews through MyCoinsActivityMembersInjector and then
     * handed to the presenter in loadData.
     */
    @Inject NetworkCalls api;
    @Inject ConnectivityChecker connectionChecker;

    private MyCoinsPresenter presenter;

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_coins);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_my_coins);
        setupBankList();
        // Scrolls to the content section's current top offset.
        binding.nestedScrollView.smoothScrollTo(0, binding.layoutContent.getTop());
        // Depends on the presenter already being created in loadData.
        presenter.loadBalance();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        // The presenter keeps this activity as its view, and the same instance is also given to
        // the layout binding.
        presenter = new MyCoinsPresenter(this, api, connectionChecker);
        binding.setPresenter(presenter);
    }

    private void setupBankList() {
        List<TopupBank> list = new ArrayList<>();
        // The only entry: it has empty description and badge texts and no intent.
        list.add(new TopupBank(R.drawable.img_unipin, "Unipin", "", "", null));

        BankListAdapter banksAdapter = new BankListAdapter(this, list);
        binding.rvBank.setHasFixedSize(true);
        // A single-column grid places one row per line, top to bottom.
        binding.rvBank.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        binding.rvBank.setAdapter(banksAdapter);
    }

    @Override
    public void onItemClick(View itemView, TopupBank bank) {
        // Lower-casing makes the match ignore case, so the entry built in setupBankList starts the
        // top-up request. Any other name only shows a toast. The name must be non-null.
        if (bank.name.toLowerCase().equals("unipin")) {
            presenter.loadUnipin();
        } else {
            Toast.makeText(this, bank.name, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showBalance(BalanceResponse response) {
        // Concatenating with "" turns the int into text. setText(int) would instead treat the
        // number as a string resource id. response.balance must be non-null here.
        binding.tvBalanceAmount.setText(""+response.balance.coins);
        binding.imgCoins.setVisibility(View.VISIBLE);
        binding.tvBalanceAmount.setVisibility(View.VISIBLE);
        // The label may still hold the text of a failed load.
        binding.tvAccountBalance.setText(R.string.profile_account_balance);
        binding.tvAccountBalance.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnAction.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        // The balance label is reused to show the error text, and the action button becomes
        // visible alongside it.
        binding.tvAccountBalance.setVisibility(View.VISIBLE);
        binding.tvAccountBalance.setText(errorMessage);
        binding.tvBalanceAmount.setVisibility(View.GONE);
        binding.imgCoins.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.btnAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void openWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The URL is passed as the "web_url" string extra.
        intent.putExtra("web_url", url);
        this.startActivity(intent);
    }

    @Override
    public void showSnackbar(String message) {
        showSnackbar(binding.getRoot(), message, null);
    }

    @Override
    public void showBalanceLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvBalanceAmount.setVisibility(View.GONE);
        binding.imgCoins.setVisibility(View.GONE);
        binding.tvAccountBalance.setVisibility(View.GONE);
        // In the loading state only the progress bar stays visible.
        binding.btnAction.setVisibility(View.GONE);
    }

    @Override
    public void showNoInternet() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the subscriptions the presenter collected. The presenter stays usable, so a
        // later load can add new ones.
        presenter.unsubscribe();
    }

    @Override
    public void showProgress() {
        showProgress(getString(R.string.live_loading));
    }

    @Override
    public void hideProgress() {
        dismissProgress();
    }

    @Override
    public void showConnectionError() {
        // Shown when a top-up reply carries no usable payment URL.
        showSnackbar(binding.getRoot(), getResources().getString(R.string.kindo_error_connection_wallet), null);
    }
}
