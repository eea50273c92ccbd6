package live.kindo.app.sections.watch;

import android.view.View;

/**
 * Keeps no state besides the activity. Every click is forwarded with the clicked view.
 */
final class WatchClickListener implements View.OnClickListener {
    private final WatchActivity activity;

    private WatchClickListener(WatchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WatchActivity activity) {
        return new WatchClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        WatchActivity.access$3200(activity, v);
    }
}
