/*
 * Shows the profile level screen. It injects dependencies, inflates the level layout through data
 * binding, and sets up a toolbar with a back arrow and the level title. It registers no listeners
 * and loads no data.
 */
package live.kindo.app.sections.profile.level;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.LevelBinding;
import live.kindo.app.base.BaseActivity;

public class LevelActivity extends BaseActivity {

    LevelBinding binding;

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_level);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_level);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
}
