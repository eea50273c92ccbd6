/*
 * Drives a banner carousel: it binds a ViewPager to a BannerAdapter, draws one bullet per banner,
 * and moves the selected bullet as pages change. setBanners is the entry point. It hides the
 * loading view, loads the adapter, jumps to the start position, rebuilds the bullets and, when
 * enabled, starts a self-reposting auto-scroll on the supplied handler. setIndicatorMargin and
 * setIndicatorResId take effect only if called before setBanners. release stops the scrolling and
 * drops the adapter's callback.
 */
package live.kindo.app.custom.banner;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import live.kindo.app.R;
import live.kindo.app.logging.ErrorLogger;
import live.kindo.app.storage.ViewUtils;

public class BannerSlider implements ViewPager.OnPageChangeListener {
    private static final String TAG = BannerSlider.class.getSimpleName();

    private final Config config;
    private final BannerAdapter adapter;
    private final ViewPager pager;
    private final LinearLayout indicatorContainer;
    private final RelativeLayout root;
    private final View loadingView;
    private final Handler handler;

    private Runnable autoScrollRunnable;
    private ArrayList<ImageView> indicators;
    private int indicatorMargin;
    private int indicatorResId;

    public BannerSlider(RelativeLayout root, FragmentManager fragmentManager,
                        final Config config, PromoFragment.PromoCallback callback, Handler handler,
                        LinearLayout bulletContainer, ViewPager promoPager, View loadingView) {
        this.root = root;
        this.config = config;
        this.indicatorContainer = bulletContainer;
        this.pager = promoPager;
        this.loadingView = loadingView;
        // The placeholder and error ids in Config are read only here, where they are passed to
        // every page through PromoFragment.Settings.
        this.adapter = new BannerAdapter(fragmentManager, new PromoFragment.Settings(
                config.placeholderResId, config.errorResId), callback);
        this.pager.setAdapter(this.adapter);
        this.pager.addOnPageChangeListener(this);
        indicators = new ArrayList<>();
        this.handler = handler;
    }

    /**
     * The loop indexes indicators directly, so totalLength must not exceed the number of bullets.
     * Exactly the bullet at position ends up selected.
     */
    private void selectIndicator(int position, int totalLength) {
        for (int i = 0; i < totalLength; i++) {
            if (i == position) {
                indicators.get(position).setSelected(true);
            } else {
                indicators.get(i).setSelected(false);
            }
        }
    }

    public void release() {
        handler.removeCallbacks(autoScrollRunnable);
        // Clears everything queued on the supplied handler, not only the auto-scroll runnable. If
        // that handler is shared with the activity, the activity's own posts are dropped as well.
        handler.removeCallbacksAndMessages(null);
        adapter.clearCallback();
    }

    public void setIndicatorResId(@DrawableRes int indicatorResId) {
        this.indicatorResId = indicatorResId;
    }

    public void setBanners(Context context, List<Banner> banners) {

        // Hidden before the try block, so the loading view stays hidden even when loading the
        // banners throws.
        loadingView.setVisibility(View.GONE);

        try {
            adapter.setBanners(banners);
            // Jumps to the middle of the adapter's page run without animation, so the user starts
            // able to swipe in both directions.
            pager.setCurrentItem(adapter.getStartPosition());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // indicator
            this.indicatorMargin = indicatorMargin != 0 ? indicatorMargin : ViewUtils.dpToPx(context.getResources(), 10);
            this.indicatorResId = indicatorResId != 0 ? indicatorResId : R.drawable.promo_page_indicator;

            indicatorContainer.removeAllViews();
            indicators.clear();
            // One LayoutParams object is shared by all bullets, giving each a right margin only.
            params.setMargins(0, 0, indicatorMargin, 0);
            for (
                    int i = 0;
                    i < banners.size();
                    i++) {
                ImageView bullet = new ImageView(context);

                // Every bullet receives the same view id.
                bullet.setId(R.id.img_bullet);
                bullet.setImageResource(indicatorResId);
                bullet.setLayoutParams(params);
                indicatorContainer.addView(bullet);
                indicators.add(bullet);
                Log.d(TAG, indicators.size() + "");
            }

            if (autoScrollRunnable == null) {
                // Built once and reused on later calls, so removeCallbacks below can find and
                // remove the copy already queued.
                autoScrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        int current = pager.getCurrentItem();
                        current++;
                        if (current == (adapter.getRealCount())) {
                            current = 0;
                        }
                        pager.setCurrentItem(current, true);
                        // Reposts itself every 5000 ms, so scrolling continues until release
                        // removes it.
                        handler.postDelayed(this, 5000);
                    }
                };
            }

            // A repeated call restarts the one chain instead of starting another.
            if (handler != null && config.autoScroll) {
                handler.removeCallbacks(autoScrollRunnable);
                handler.postDelayed(autoScrollRunnable, 5000);
            }

        } catch (Exception e) {
            ErrorLogger.logError(TAG, e);
        }
    }

    public void setIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The guard also keeps the modulo below from dividing by zero when there are no banners.
        if (adapter.hasBanners()) {
            int length = indicators.size();
            // Maps the pager position back to a bullet. For example, with 3 banners position 25001
            // gives 25001 % 3 = 2, so the third bullet is selected.
            int realPosition = position % adapter.getRealCount();
            selectIndicator(realPosition, length);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Settings for one slider. autoScroll decides whether setBanners starts the timed scrolling.
     */
    public static class Config {
        private final int placeholderResId;
        private final int errorResId;
        public final boolean autoScroll;
        public final int itemWidth;
        public final int itemHeight;

        public Config(boolean autoScroll, int itemWidth, int itemHeight, int placeholderResId, int errorResId) {
            this.autoScroll = autoScroll;
            this.itemWidth = itemWidth;
            this.itemHeight = itemHeight;
            this.placeholderResId = placeholderResId;
            this.errorResId = errorResId;
        }
    }
}
