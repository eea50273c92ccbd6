package live.kindo.app.sections.live;

import android.widget.ImageView;

/**
 * Runnable that passes the ImageView to LiveActivity$6.access$1300. It holds both references until
 * it runs.
 */
final class LiveImageRunnable implements Runnable {
  private final LiveActivity$6 activity;

  private final ImageView imageView;

  private LiveImageRunnable(LiveActivity$6 activity, ImageView imageView) {
    this.activity = activity;
    this.imageView = imageView;
  }

  public static Runnable create(LiveActivity$6 activity, ImageView imageView) {
    return new LiveImageRunnable(activity, imageView);
  }

  @Override
  public void run() {
    LiveActivity$6.access$1300(activity, imageView);
  }
}
