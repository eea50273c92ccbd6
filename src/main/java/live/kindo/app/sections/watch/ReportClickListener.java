package live.kindo.app.sections.watch;

import android.view.View;

/**
 * Keeps no state besides the activity. Every click is forwarded with the clicked view.
 */
final class ReportClickListener implements View.OnClickListener {
    private final WatchActivity activity;

    private ReportClickListener(WatchActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WatchActivity activity) {
        return new ReportClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        WatchActivity.access$3000(activity, v);
    }
}
