package live.kindo.app.sections.live;

import java.util.Map;

/**
 * Runnable that passes the stored map to LiveActivity.access$3000.
 */
final class LiveMapRunnable implements Runnable {
  private final LiveActivity activity;

  private final Map messages;

  private LiveMapRunnable(LiveActivity activity, Map messages) {
    this.activity = activity;
    // The map reference is kept, not copied, so changes made before run() are seen.
    this.messages = messages;
  }

  public static Runnable create(LiveActivity activity, Map messages) {
    return new LiveMapRunnable(activity, messages);
  }

  @Override
  public void run() {
    LiveActivity.access$3000(activity, messages);
  }
}
