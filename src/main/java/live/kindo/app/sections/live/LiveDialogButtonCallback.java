package live.kindo.app.sections.live;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Button callback that forwards the dialog and the pressed action to LiveActivity.access$2900.
 */
final class LiveDialogButtonCallback implements MaterialDialog.SingleButtonCallback {
  private final LiveActivity activity;

  private LiveDialogButtonCallback(LiveActivity activity) {
    this.activity = activity;
  }

  public static MaterialDialog.SingleButtonCallback create(LiveActivity activity) {
    return new LiveDialogButtonCallback(activity);
  }

  @Override
  public void onClick(MaterialDialog dialog, DialogAction action) {
    LiveActivity.access$2900(activity, dialog, action);
  }
}
