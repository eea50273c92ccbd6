/*
 * Handles a pull-to-refresh on the home screen by setting HomeActivity's page back to 1 and
 * loading again, so showArtists replaces the list. Any exception from that is logged rather than
 * thrown.
 */
package live.kindo.app.sections.home;

import android.support.v4.widget.SwipeRefreshLayout;

import live.kindo.app.logging.ErrorLogger;

final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final HomeActivity activity;

    private SwipeRefreshListener(HomeActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(HomeActivity activity) {
        return new SwipeRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        try{
            activity.page = 1;
            activity.loadArtists();
        } catch (Exception e) {
            ErrorLogger.logError("setupSwipeToRefresh : ", e);
        }
    }
}
