/*
 * Screen listing two fixed top-up providers through BankListAdapter. Tapping a row only shows a
 * toast with its name. The activity loads no data, and its initListeners and loadData hooks do
 * nothing.
 */
package live.kindo.app.sections.profile.coins.topup;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.ActivityTopupCoinsBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.sections.profile.coins.BankListAdapter;
import live.kindo.app.sections.profile.coins.TopupBank;

public class TopupCoinsActivity extends BaseActivity implements BankListAdapter.ItemClickListener {

    ActivityTopupCoinsBinding binding;

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topup_coins);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setHomeIcon(R.drawable.ic_arrow_back);
        // The toolbar here comes from binding.toolbarLayout, not binding.toolbar as in
        // MyCoinsActivity.
        setupToolbar(binding.toolbarLayout.toolbar, R.string.profile_topup_coins);
        setupBankList();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onItemClick(View itemView, TopupBank bank) {
        // Every row, whatever its name, only shows a toast.
        Toast.makeText(this, bank.name, Toast.LENGTH_SHORT).show();
    }

    private void setupBankList() {

        List<TopupBank> list = new ArrayList<>();
        // Both entries have empty description and badge texts and no intent. Only the first row
        // keeps the top divider.
        list.add(new TopupBank(R.drawable.img_bca, "BCA", "", "", null));
        list.add(new TopupBank(R.drawable.img_bankmandiri, "Bank Mandiri", "", "", null));

        BankListAdapter banksAdapter = new BankListAdapter(this, list);
        binding.recyclerBanks.setHasFixedSize(true);
        // A single column gives one row per line.
        binding.recyclerBanks.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        binding.recyclerBanks.setAdapter(banksAdapter);
    }
}
