/*
 * A bare screen that only inflates its layout and sets up the toolbar with a back icon and the
 * date-of-birth title; its listener and data hooks do nothing.
 */
package live.kindo.app.sections.profile.edit.dob;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityEditDobBinding;

public class EditDobActivity extends BaseActivity {


    ActivityEditDobBinding binding;



    @Override
    protected void initViews() {

        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);

        // Inflates the layout and makes it the content; initData reads the toolbar through this
        // binding, so it must be assigned first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_dob);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedBundle) {

        setHomeIcon(R.drawable.ic_arrow_back);
        // This layout nests its toolbar under toolbarLayout, and because initListeners and
        // loadData are empty, nothing here loads or saves data.
        setupToolbar(binding.toolbarLayout.toolbar, R.string.profile_dob);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }
}
