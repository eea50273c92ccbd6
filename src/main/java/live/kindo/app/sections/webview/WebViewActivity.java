/*
 * Shows a single web page in a data-bound layout. initViews injects dependencies and inflates the
 * binding, and initData passes the URL extra from the launching intent to the layout's WebView.
 * The listener and data-loading hooks do nothing.
 */
package live.kindo.app.sections.webview;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.databinding.ActivityWebviewBinding;
import live.kindo.app.storage.Prefs;

/**
 * Shows the page whose address arrives in the "web_url" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Inject
    Prefs prefs;

    private ActivityWebviewBinding binding;

    @Override
    protected void initViews() {
        ((KindoLiveApp) getApplication()).getAppComponent().inject(this);
        // The binding has to be assigned here, because initData dereferences binding.webView. That
        // only works if initViews has already run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        setBinding(binding);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The URL string is passed on unchanged from the intent that started this activity.
        binding.webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
