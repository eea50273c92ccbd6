package live.kindo.app.sections.watch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds the activity strongly, so the activity stays reachable as long as the dialog keeps this
 * callback. Each button press is forwarded.
 */
final class DialogButtonListener implements MaterialDialog.SingleButtonCallback {
    private final WatchActivity activity;

    private DialogButtonListener(WatchActivity activity) {
        this.activity = activity;
    }

    public static MaterialDialog.SingleButtonCallback create(WatchActivity activity) {
        return new DialogButtonListener(activity);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Passes the dialog and the pressed action through unchanged.
        WatchActivity.access$1900(activity, dialog, which);
    }
}
