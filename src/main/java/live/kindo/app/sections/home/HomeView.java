/*
 * Callbacks that HomePresenter and LocationAction use to reach the home screen: load results and
 * errors, the received location, and navigation to category, profile and live screens;
 * refreshArtists restarts paging at page 1.
 */
package live.kindo.app.sections.home;

import android.location.Location;
import android.support.annotation.StringRes;

import java.util.List;

import live.kindo.app.custom.banner.Banner;
import live.kindo.app.sections.model.ChannelResponse;
import live.kindo.app.sections.model.LiveArtist;

public interface HomeView {
    void onLocationReceived(Location location);

    void showBanners(List<Banner> bannerList);
    void showArtists(List<LiveArtist> artists, ChannelResponse.Pagination pagination);
    void openCategory(@StringRes int categoryResId);
    void showError(String message);
    void showMessage(String message);
    void showBannersLoading();
    void openProfile();
    void openLive();
    void refreshArtists();
    void showNoInternet();
}
