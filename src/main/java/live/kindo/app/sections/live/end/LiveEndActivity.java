package live.kindo.app.sections.live.end;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.ActivityLiveEndBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.model.LiveEndResult;
import live.kindo.app.storage.ViewAnimator;

/**
 * Class which displays the end credits visuals.
 */
public class LiveEndActivity extends BaseActivity implements LiveEndView {

    /**
     * Set by the app component's inject call at the start of initViews; both fields are null
     * before that.
     */
    @Inject
    NetworkCalls networkService;

    @Inject
    ViewAnimator viewAnimator;

    private LiveEndPresenter presenter;

    private LiveEndViewModel viewModel;

    private ActivityLiveEndBinding binding;

    private LiveEndResult endResult;

    /**
     * Inject the instances requested, load the layout resource file and read the results.
     */
    @Override
    protected void initViews() {
        // inject dependencies
        ((KindoLiveApp)getApplicationContext()).getAppComponent().inject(this);

        // set the layout and get its binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_end);

        // hand the binding to the base activity
        setBinding(binding);

        // get the results.
        endResult = getIntent().getParcelableExtra("live_end_result_bundle");
    }

    /**
     * Needs the binding that initViews sets. With animations disabled the table and button just
     * appear, without the zoom-in.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        // animate the results if animations are enabled
        if (((KindoLiveApp) getApplicationContext()).isAnimationEnabled()) {
            viewAnimator.animate(binding.tableContainer, R.anim.anim_zoom_in);
            viewAnimator.animate(binding.endButton, R.anim.anim_zoom_in);
        }
    }

    /**
     * Create the view model with the results and bind it to the layout.
     */
    @Override
    protected void initListeners() {

        // The intent must carry a result: the view model reads every getter of endResult in its
        // constructor, and a missing extra gives null here.
        viewModel = new LiveEndViewModel(this, endResult);
        binding.setEndViewModel(viewModel);
    }

    /**
     * Create the presenter and bind it to the layout.
     */
    @Override
    protected void loadData() {
        // The presenter closes the screen through this activity's closeScreen, which calls
        // finish.
        presenter = new LiveEndPresenter(this, networkService);
        binding.setEndListener(presenter);
    }

    /**
     * Close the end credits screen.
     */
    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Intent which opens the end credits screen with the given results.
     */
    @SuppressLint("ParcelCreator")
    public static class LiveEndIntent extends Intent {

        /**
         * The extra key must match the one read in initViews.
         */
        public LiveEndIntent(Context context, LiveEndResult endResult) {
            super(context, LiveEndActivity.class);
            putExtra("live_end_result_bundle", endResult);
            // If this screen is already in the task, the activities above it are cleared instead
            // of a second copy being stacked.
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

}
