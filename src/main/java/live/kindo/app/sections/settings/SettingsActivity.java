/*
 * Shows the settings menu as four bound rows in a container and reacts to choices routed through
 * SettingsPresenter. Each row gets its own SettingRowViewModel, keyed by a title string resource,
 * and the presenter as its click listener. The presenter turns a click into openSection,
 * showClearCacheConfirmation or showLogoutConfirmation on this activity. The clean cache row's
 * title is replaced by the current cache size text, refreshed at start and after clearing. Logout
 * clears stored preferences and restarts at the login screen in a fresh task.
 */
package live.kindo.app.sections.settings;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.MainMenuBinding;
import live.kindo.app.databinding.ActivitySettingsBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.sections.login.LoginActivity;
import live.kindo.app.sections.settings.subsettings.SubSettingsActivity;
import live.kindo.app.sections.webview.WebViewActivity;
import live.kindo.app.storage.AppUtils;
import live.kindo.app.storage.Prefs;

/**
 * The common settings screen.
 */
public class SettingsActivity extends BaseActivity implements SettingsView {

    @Inject
    Prefs session;

    private ActivitySettingsBinding binding;
    private SettingsPresenter menuPresenter;

    /**
     * Built in setupMenu. showCacheSize dereferences it, so it must exist before any
     * refreshCacheSize call.
     */
    private MainMenuBinding menuBinding;


    private void setupMenu() {
        // Inflated without attaching to the container; it is added explicitly at the end of
        // setupMenu.
        menuBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.setting_main_menu,
                binding.containerMenu, false);
        // The title resource given here is also the key SettingsPresenter matches when this row is
        // clicked.
        menuBinding.rowTwo.setItem(new SettingRowViewModel(this, R.string.settings_blocked_list));
        menuBinding.rowTwo.setListener(menuPresenter);
        menuBinding.rowOne.setItem(new SettingRowViewModel(this, R.string.settings_about));
        menuBinding.rowOne.setListener(menuPresenter);
        menuBinding.rowThree.setItem(new SettingRowViewModel(this, R.string.settings_clean_chache));
        menuBinding.rowThree.setListener(menuPresenter);
        menuBinding.rowFour.setItem(new SettingRowViewModel(this, R.string.settings_logout));
        menuBinding.rowFour.setListener(menuPresenter);
        // The logout row's title is drawn in red, unlike the other rows.
        menuBinding.rowFour.titleText.setTextColor(ContextCompat.getColor(this, R.color.red));
        binding.containerMenu.addView(menuBinding.getRoot());
    }

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplication()).getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setBinding(binding);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.settings_title);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void openSection(int selectedId) {
        // SettingsPresenter sends 13 for the about row, which opens a bundled HTML asset in
        // WebViewActivity instead of a sub-settings screen.
        if (selectedId == 13) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("web_url", "file:///android_asset/html/tnc.html");
            startActivity(intent);
        } else {
            // open next activity
            Intent intent = new Intent(this, SubSettingsActivity.class);
            // Any other id, for example 3 for the blocked list, reaches SubSettingsActivity as the
            // "setting_category" extra.
            intent.putExtra("setting_category", selectedId);
            startActivity(intent);
        }
    }

    /**
     * Order matters here. The presenter must exist before setupMenu gives it to the rows, and
     * refreshCacheSize calls back into showCacheSize, which needs the menuBinding built by
     * setupMenu.
     */
    @Override protected void loadData() {
        menuPresenter = new SettingsPresenter(this);
        setupMenu();
        menuPresenter.refreshCacheSize();
    }

    /**
     * Reached through SettingsPresenter.refreshCacheSize, so menuBinding must already exist.
     */
    @Override public void showCacheSize() {
        // show the current cache size on the clean cache row
        menuBinding.rowThree.getItem().setTitle(AppUtils.getCacheSizeText(this));
    }

    @Override
    public void showLogoutConfirmation() {
        showColoredDialog(getString(R.string.settings_logout),
                getString(R.string.settings_logout_confirmation),
                -1, -1,
                getString(R.string.dialog_sure),
                getString(R.string.dialog_cancel),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // logout fb
                        if (com.facebook.login.LoginManager.getInstance() != null) {
                            // Signs out of the Facebook login session before the app's own stored
                            // data is cleared.
                            com.facebook.login.LoginManager.getInstance().logOut();
                        }
                        session.clearAll();
                        // NEW_TASK together with CLEAR_TASK removes every activity of the current
                        // task, so Back from the login screen cannot return here.
                        Intent intent = new Intent(SettingsActivity.this, LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        SettingsActivity.this.startActivity(intent);
                        finish();
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        dismissDialog();
                    }
                });
    }

    @Override
    public void showClearCacheConfirmation() {
        showDialog(getString(R.string.settings_clean_chache),
                getString(R.string.settings_clean_cache_confirmation),
                getString(R.string.dialog_ok),
                getString(R.string.dialog_cancel),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // The size is read before clearing so the toast can report the amount that
                        // was removed.
                        String cacheSize = AppUtils.getCacheSizeText(SettingsActivity.this);
                        AppUtils.clearCache(SettingsActivity.this);
                        // Updates the clean cache row title to the size left after clearing.
                        menuPresenter.refreshCacheSize();
                        dismissDialog();
                        Toast.makeText(SettingsActivity.this, String.format(getString(R.string.settings_clean_cache_toast), cacheSize), Toast.LENGTH_SHORT).show();
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        dismissDialog();
                    }
                });
    }
}
