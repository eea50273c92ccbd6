/*
 * Supplies a ViewPager with one PromoFragment per page. When there is more than one banner it
 * reports 50000 pages that cycle through the list, so the user can swipe a long way in either
 * direction. With zero or one banner, the page count equals the list size.
 */
package live.kindo.app.custom.banner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends FragmentStatePagerAdapter {

    private final PromoFragment.Settings settings;
    private List<Banner> banners;
    private PromoFragment.PromoCallback callback;

    public BannerAdapter(FragmentManager fm, PromoFragment.Settings settings, PromoFragment.PromoCallback callback) {
        super(fm);
        this.settings = settings;
        this.banners = new ArrayList<>();
        this.callback = callback;
    }

    public int getRealCount() {
        return banners.size();
    }

    public void setBanners(List<Banner> banners) {
        // The list is held by reference, not copied. notifyDataSetChanged makes the pager ask for
        // the count and pages again.
        this.banners = banners;

        notifyDataSetChanged();
    }

    public boolean hasBanners() {
        return !banners.isEmpty();
    }

    @Override
    public int getCount() {
        return banners.size() > 1 ? SCROLL_SIZE : banners.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions normally map to a banner by modulo. For example, with 3 banners position 7
        // shows banner 1. Position 0 and position size+1 are mapped explicitly to the last and the
        // first banner.
        int realPosition = position % banners.size();
        if (position == 0) realPosition = banners.size() - 1;
        else if (position == banners.size() + 1) realPosition = 0;

        return PromoFragment.newInstance(banners.get(realPosition), settings);
    }

    public int getStartPosition() {
        // Starts near the middle of the run at a multiple of the list size, so the first page
        // shows banner 0. For example, with 3 banners: 25000 % 3 = 1, so the start is 24999, and
        // 24999 % 3 = 0.
        return banners.size() <= 1 ? 0 : SCROLL_SIZE / 2 - (SCROLL_SIZE / 2) % banners.size();
    }

    public void clearCallback() {
        this.callback = null;
    }

    private static final int SCROLL_SIZE = 50000;
}
