package live.kindo.app.sections.live;

import android.view.View;

/**
 * Click listener that forwards the click to LiveActivity.access$2200, along with the activity and
 * the source string captured at creation.
 */
final class LiveStringClickListener implements View.OnClickListener {
  private final LiveActivity activity;
  private final String source;

  private LiveStringClickListener(LiveActivity activity, String source) {
    this.activity = activity;
    this.source = source;
  }

  public static View.OnClickListener create(LiveActivity activity, String source) {
    return new LiveStringClickListener(activity, source);
  }

  @Override
  public void onClick(View view) {
    LiveActivity.access$2200(activity, source, view);
  }
}
