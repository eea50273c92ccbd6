/*
 * Home screen with a promo banner carousel, a vertical artist list loaded page by page, and
 * pull-to-refresh. HomePresenter does the network and location work and answers through the
 * HomeView methods here. Paging state lives in page, pageSize and loadingMore: a scroll near the
 * bottom or a refresh calls loadArtists, and showArtists or showError update that state when the
 * answer arrives. loadData creates the presenter and starts the first balance and artist loads,
 * and initData builds the banners, location request, refresh and scroll paging on top of it.
 */
package live.kindo.app.sections.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.R;
import live.kindo.app.base.BaseActivity;
import live.kindo.app.custom.banner.Banner;
import live.kindo.app.custom.banner.BannerSlider;
import live.kindo.app.databinding.HomeBinding;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.sections.category.CategoryActivity;
import live.kindo.app.sections.live.LiveActivity;
import live.kindo.app.sections.model.ChannelResponse;
import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.sections.profile.ProfileActivity;
import live.kindo.app.sections.watch.WatchActivity;
import live.kindo.app.storage.AppUtils;
import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.Prefs;
import live.kindo.app.storage.ViewUtils;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public class HomeActivity extends BaseActivity implements View.OnClickListener, ArtistRecyclerAdapter.OnArtistClickListener, HomeView {
    @Inject
    public ConnectivityChecker connectivity;
    @Inject
    public NetworkCalls apiClient;
    @Inject
    Prefs preferences;

    private HomePresenter presenter;
    private HomeBinding binding;
    private HomeViewModel viewModel;
    private ArtistRecyclerAdapter artistAdapter;
    private BannerSlider bannerCarousel;
    List<Banner> banners = new ArrayList<>();
    private List<LiveArtist> artists = new ArrayList<>();
    /**
     * Next page to request, counted from 1; package-private so SwipeRefreshListener can reset it.
     */
    int page;
    private int pageSize;
    /**
     * Static, so every HomeActivity instance in the process shares the time of the last back
     * press.
     */
    private static long lastBackPressTime;
    /**
     * Stays true from a scroll-triggered load until showArtists runs, so one scroll burst sends
     * one request, and stays true after the last page, so that page is not requested again.
     */
    private boolean loadingMore;

    private void setupClickListeners() {
        binding.promoDashboard.rootLayout.setOnClickListener(this);
    }

    private void setupBanner() {
        bannerCarousel = new BannerSlider(binding.promoDashboard.rootLayout,
                getSupportFragmentManager(),
                new BannerSlider.Config(true, R.drawable.img_default_banner,
                        R.drawable.img_default_banner, R.drawable.img_default_banner, R.drawable.img_default_banner),
                null, getHandler(),
                binding.promoDashboard.layoutContainerPromo,
                binding.promoDashboard.pagerPromo,
                binding.promoDashboard.loadingPromo);
        bannerCarousel.setIndicatorResId(R.drawable.promo_page_indicator);
        bannerCarousel.setIndicatorMargin(ViewUtils.dpToPx(getResources(), 3));
        binding.promoDashboard.rootLayout.setLayoutParams(ViewUtils.createLayoutParams(9, 3, binding.promoDashboard.rootLayout));
    }

    /**
     * Requests the page held in page. Only showArtists moves that field on, so two calls before a
     * response ask for the same page twice.
     */
    final void loadArtists() {
        presenter.loadArtists(page, pageSize);
    }

    private void setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeColors(
                AppUtils.getColorCompat(this, R.color.md_cyan_200),
                AppUtils.getColorCompat(this, R.color.md_cyan_400),
                AppUtils.getColorCompat(this, R.color.md_cyan_600),
                AppUtils.getColorCompat(this, R.color.md_cyan_800));
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener.create(this));
    }

    @Override
    protected void initViews() {
        ((KindoLiveApp)getApplicationContext()).getAppComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setBinding(binding);
    }

    @Override
    public void onItemClick(int adapterPosition) {
        // Skips -1, which the holder passes when the row has no adapter position.
        if (adapterPosition >= 0)
        startActivity(new WatchActivity.WatchIntent(this, artists.get(adapterPosition)));
    }

    @Override
    public void onLocationReceived(Location location) {
        // Both coordinates go into preferences and replace any earlier values.
        preferences.putDouble("location_lat", location.getLatitude());
        preferences.putDouble("location_long", location.getLongitude());
    }

    /**
     * Reads presenter, which only loadData creates, so loadData has to run before this method.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbar(binding.toolbar.toolbar, R.string.app_name);
        // Must come before loadBanners, because showBannersLoading and showBanners both use
        // bannerCarousel.
        setupBanner();
        presenter.loadBanners();
        setupClickListeners();


        // The lookup runs through the presenter, which hands the result to onLocationReceived.
        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(this);
        presenter.requestLocation(locationProvider);
        setupSwipeRefresh();

        // Starts with scroll loading enabled; after this, the scroll listener, showArtists and
        // showError change it.
        loadingMore = false;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.artistList.setLayoutManager(layoutManager);
        // The adapter shares the artists list, so showArtists only has to change that list and
        // call notifyDataSetChanged.
        artistAdapter = new ArtistRecyclerAdapter(this, artists, this);
        binding.artistList.setAdapter(artistAdapter);
        // Nested scrolling is off so the list scrolls as part of nestedContainer, whose scroll
        // listener below drives paging.
        binding.artistList.setNestedScrollingEnabled(false);
        binding.nestedContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load the next page once the scroll position comes within 1000px of the bottom
                if (!loadingMore && (nestedScrollView.getMeasuredHeight() + scrollY) >= (nestedScrollView.getChildAt(0).getMeasuredHeight() - 1000)) {
                    // For a container 1800px tall over content 5000px tall, scrollY 2200 gives
                    // 4000 >= 4000, so the next page is requested.
                    loadArtists();
                    // Blocks further scroll loads until showArtists or showError sets the flag
                    // again.
                    loadingMore = true;
                }
            }
        });
    }

    @Override
    public void showBanners(List<Banner> banners) {
        this.banners.clear();
        // The field now holds the received list, the same list the carousel gets.
        this.banners = banners;
        bannerCarousel.setBanners(getApplicationContext(), banners);
        binding.promoDashboard.loadingPromo.setVisibility(View.GONE);
        binding.promoDashboard.imgDefaultPromo.setVisibility(View.GONE);
    }

    @Override
    public void showArtists(List<LiveArtist> artists, ChannelResponse.Pagination pagination) {
        // page is still 1 only for the first load or after a refresh, because it is advanced
        // further down, so old rows are dropped only in those cases.
        if (page == 1) {
            this.artists.clear();
        }

        this.artists.addAll(artists);

        artistAdapter.notifyDataSetChanged();
        binding.swipeRefresh.setRefreshing(false);

        // With 3 total pages, the page 1 response moves page to 2 and leaves loadingMore false,
        // and the page 2 response moves it to 3. The page 3 response keeps page at 3 and sets
        // loadingMore true, so scrolling stops requesting.
        if (pagination.getPage() < pagination.getTotalPages())
            page++;

        loadingMore = pagination.getPage() >= pagination.getTotalPages();

    }

    @Override
    protected void initListeners() {
        viewModel = new HomeViewModel();
        // HomeViewModel has no members; the instance only fills the layout's homeListener
        // variable.
        binding.setHomeListener(viewModel);
    }

    @Override
    public void openCategory(@StringRes int categoryResId) {
        Intent intent = new Intent(this, CategoryActivity.class);
        // CategoryActivity turns this string resource id into the category name it requests.
        intent.putExtra("home_category", categoryResId);
        startActivity(intent);
    }

    @Override
    public void showError(String message) {
        // Stops a refresh spinner left running by a failed load, and lets scrolling load the
        // page again.
        binding.swipeRefresh.setRefreshing(false);
        loadingMore = false;
        Toast.makeText(HomeActivity.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void loadData() {

        presenter = new HomePresenter(this, apiClient, preferences, connectivity);
        // Exposes the presenter to the layout binding as its handler variable.
        binding.setHandler(presenter);
        page = 1 ;
        // Each request asks for 50 artists, starting at page 1.
        pageSize = 50;

        presenter.loadBalance();

        loadArtists();
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(binding.getRoot(),  message, null);
    }

    @Override
    public void showBannersLoading() {
        binding.promoDashboard.loadingPromo.setVisibility(View.VISIBLE);
        // Releases the carousel's current content while new banners load, so setupBanner must have
        // run first.
        bannerCarousel.release();
    }

    @Override
    public void openProfile() {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("is_my_profile", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
    }

    // exit only when back is pressed twice within two seconds
    @Override
    public void onBackPressed() {
        // Exits when the previous press was less than 2000 ms ago: presses at 10000 and 11500 give
        // 12000 > 11500, so the second press exits.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getResources().getString(R.string.home_press_back_to_exit), Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each press starts a new two-second window.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        // Clears pending presenter subscriptions before teardown, so their callbacks stop reaching
        // this activity.
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void openLive() {
        startActivity(new Intent(this, LiveActivity.class));
    }

    @Override
    public void refreshArtists() {
        // Resetting to 1 makes showArtists clear the list before it adds the fresh first page.
        page = 1;
        loadArtists();
    }

    @Override
    public void showNoInternet() {
        showSnackbar(binding.getRoot(), getString(R.string.kindo_no_internet_error), null);
    }
}
