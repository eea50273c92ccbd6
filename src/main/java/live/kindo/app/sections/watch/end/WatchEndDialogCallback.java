/*
 * Button callback that closes the dialog WatchEndActivity shows after a follow, by calling the
 * activity's dismissDialog. The private constructor leaves create as the only way to get one.
 */
package live.kindo.app.sections.watch.end;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class WatchEndDialogCallback implements MaterialDialog.SingleButtonCallback {

    private final WatchEndActivity activity;

    private WatchEndDialogCallback(WatchEndActivity activity) {
        this.activity = activity;
    }

    public static MaterialDialog.SingleButtonCallback create(WatchEndActivity activity) {
        return new WatchEndDialogCallback(activity);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        activity.dismissDialog();
    }
}
