package live.kindo.app.sections.live;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Adapts the editor callback by forwarding it with the stored activity and source string to
 * LiveActivity.access$2500.
 */
final class LiveEditorActionListener implements TextView.OnEditorActionListener {
  private final LiveActivity activity;
  private final String source;

  private LiveEditorActionListener(LiveActivity activity, String source) {
    this.activity = activity;
    this.source = source;
  }

  public static TextView.OnEditorActionListener create(LiveActivity activity, String source) {
    return new LiveEditorActionListener(activity, source);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Whatever access$2500 returns goes back to the TextView; true tells Android the action was
    // consumed.
    return LiveActivity.access$2500(activity, source, view, actionId, event);
  }
}
