package live.kindo.app.sections.watch;

import android.view.View;

/**
 * The label is fixed at creation and sent along with the clicked view on every click.
 */
final class ItemClickListener implements View.OnClickListener {
    private final WatchActivity activity;
    private final String label;

    private ItemClickListener(WatchActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    public static View.OnClickListener create(WatchActivity activity, String label) {
        return new ItemClickListener(activity, label);
    }

    @Override
    public void onClick(View v) {
        WatchActivity.access$2000(activity, label, v);
    }
}
