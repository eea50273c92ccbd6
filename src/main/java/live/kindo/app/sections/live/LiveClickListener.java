package live.kindo.app.sections.live;

import android.view.View;

/**
 * Click listener that passes the click and its view to LiveActivity.access$2000.
 */
final class LiveClickListener implements View.OnClickListener {
  private final LiveActivity activity;

  private LiveClickListener(LiveActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LiveActivity activity) {
    return new LiveClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    LiveActivity.access$2000(activity, view);
  }
}
