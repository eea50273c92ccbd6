/*
 * Screen showing the user's gold income balance, with an exchange action offered after a failed
 * load. initViews injects services and inflates the layout. loadData creates an IncomePresenter
 * and hands it to the layout through the binding. initData configures the toolbar and requests the
 * balance. The IncomeView callbacks switch which views are visible. onStop cancels any request in
 * flight.
 */
package live.kindo.app.sections.profile.income;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.IncomeBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.profile.common.BalanceResponse;
import live.kindo.app.storage.ConnectivityChecker;

public class IncomeActivity extends BaseActivity implements IncomeView {
    @Inject NetworkCalls apiService;
    @Inject ConnectivityChecker connectionChecker;
    IncomeBinding binding;
    IncomePresenter presenter;

    /**
     * Injection and binding setup must come first, since loadData reads the injected services and
     * both loadData and initData use the binding.
     */
    @Override protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_income);
        setBinding(binding);
    }

    /**
     * Depends on presenter, which only loadData creates, so loadData must have run first.
     */
    @Override protected void initData(Bundle savedInstanceState) {
        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_gold);
        // Toolbar navigation taps take the same path as the back key.
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });
        presenter.loadBalance();
    }

    @Override protected void initListeners() {    }

    @Override protected void loadData() {
        presenter = new IncomePresenter(this, apiService, connectionChecker);
        binding.setHandler(presenter);
    }

    /**
     * In the loading state, only the progress indicator stays visible.
     */
    @Override public void showBalanceLoading() {
        binding.progressBalance.setVisibility(View.VISIBLE);
        binding.tvBalanceAmount.setVisibility(View.GONE);
        binding.goldImage.setVisibility(View.GONE);
        binding.tvAccountBalance.setVisibility(View.GONE);
        binding.tvExchangeAction.setVisibility(View.GONE);
    }

    @Override public void showNoInternet() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

    @Override public void showBalance(BalanceResponse balance) {
        // Appending an empty string hands setText a String. If gold is an int, a bare value would
        // be read as a string resource id.
        binding.tvBalanceAmount.setText(balance.balance.gold + "");

        binding.goldImage.setVisibility(View.VISIBLE);
        binding.tvBalanceAmount.setVisibility(View.VISIBLE);
        // The label may still hold the text of a failed load.
        binding.tvAccountBalance.setText(R.string.profile_account_balance);
        binding.tvAccountBalance.setVisibility(View.VISIBLE);
        binding.progressBalance.setVisibility(View.GONE);
        binding.tvExchangeAction.setVisibility(View.GONE);

    }

    /**
     * Here the label shows the network error's own message, and the exchange action becomes
     * visible.
     */
    @Override public void showError(String message) {
        binding.tvAccountBalance.setVisibility(View.VISIBLE);
        binding.tvAccountBalance.setText(message);
        binding.tvBalanceAmount.setVisibility(View.GONE);
        binding.goldImage.setVisibility(View.GONE);
        binding.progressBalance.setVisibility(View.GONE);
        binding.tvExchangeAction.setVisibility(View.VISIBLE);
    }

    /**
     * Returning true lets the options menu be displayed. This method adds no items itself.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * A history tap shows the item title in a short Toast and then returns the superclass
     * handler's result. Any other item is reported as handled without reaching the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;

        switch (item.getItemId()) {
            case R.id.menu_history:
                Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
                retVal = super.onOptionsItemSelected(item);
                break;

            default:
                retVal = true;
                break;
        }
        return retVal;
    }

    @Override protected void onStop() {
        super.onStop();
        // Clears pending balance callbacks so they cannot update this screen after it has stopped.
        presenter.unsubscribe();
    }
}
