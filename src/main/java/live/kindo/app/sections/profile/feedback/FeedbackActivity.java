/*
 * Shows the feedback screen: after injection and layout binding, it asks FeedbackPresenter for
 * products of type "gift" and receives the results back through the FeedbackView callbacks. Gift
 * fragments report a pick through onProductSelected, which stores the product in selectedProduct.
 * When the pager changes page, onPageSelected moves the page indicators and clears a fragment's
 * selection if that fragment holds a different product. The presenter is created in loadData, so
 * initData depends on loadData having run first, and onDestroy cancels the presenter's requests.
 */
package live.kindo.app.sections.profile.feedback;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.databinding.ActivityFeedbackBinding;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.watch.gift.GiftFragment;
import live.kindo.app.sections.watch.gift.GiftPagerAdapter;
import live.kindo.app.sections.watch.gift.ProductItemResponse;
import live.kindo.app.sections.watch.gift.ProductsResponse;
import live.kindo.app.storage.ConnectivityChecker;

public class FeedbackActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, FeedbackView, GiftFragment.OnProductSelectedListener {

    ActivityFeedbackBinding binding;

    @Inject
    NetworkCalls apiService;

    @Inject
    ConnectivityChecker networkMonitor;

    FeedbackPresenter presenter;

    GiftPagerAdapter productPager;

    ArrayList<ImageView> indicators;

    /**
     * Last product reported by a gift fragment. It stays null until one is picked, and
     * onPageSelected compares ids only when both this and the page's own selection are set.
     */
    ProductItemResponse selectedProduct;

    @Override
    protected void initViews() {

        ((KindoLiveApp) getApplicationContext()).getAppComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        setBinding(binding);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        setHomeIcon(R.drawable.ic_arrow_back);
        setupToolbar(binding.toolbar.toolbar, R.string.profile_feedback);
        // Needs the presenter already built by loadData. When offline, the presenter calls
        // showNoInternetError instead of making the request.
        presenter.loadProducts("gift");
    }

    public void setSelectedProduct(ProductItemResponse product) {
        this.selectedProduct = product;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showProducts(ProductsResponse productsResponse) {

    }

    @Override
    public void onProductSelected(ProductItemResponse product) {
        setSelectedProduct(product);
    }

    @Override
    protected void loadData() {
        presenter = new FeedbackPresenter(this, apiService, networkMonitor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending product request, so its callback no longer reaches this screen.
        presenter.unsubscribe();
    }

    @Override
    public void showNoInternetError() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager position is reduced modulo the fragment count. For example, position 5 with 3
        // fragments gives indicator 2.
        int realPosition = position % productPager.getFragmentCount();
        updateIndicators(realPosition, indicators.size());

        // A page showing a different product than the selected one drops its selection
        if(productPager.getFragment(position).selectedProduct != null && selectedProduct != null &&
                !productPager.getFragment(position).selectedProduct.id.equals(selectedProduct.id)) {
            productPager.getFragment(position).clearSelection();
        }
    }

    /**
     * Marks the indicator at position as selected and every other indicator as unselected. A
     * position outside 0..count-1 leaves every indicator unselected, and a count above
     * indicators.size() throws IndexOutOfBoundsException.
     */
    private void updateIndicators(int position, int count) {
        for(int i = 0; i < count; i++) {
            if (i == position) {
                indicators.get(position).setSelected(true);
            } else {
                indicators.get(i).setSelected(false);
            }
        }
    }
}
