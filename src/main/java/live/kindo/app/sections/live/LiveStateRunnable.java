package live.kindo.app.sections.live;

/**
 * Runnable that calls LiveActivity.access$2700. It holds the activity strongly until it runs.
 */
final class LiveStateRunnable implements Runnable {
  private final LiveActivity activity;

  private LiveStateRunnable(LiveActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(LiveActivity activity) {
    return new LiveStateRunnable(activity);
  }

  @Override
  public void run() {
    LiveActivity.access$2700(activity);
  }
}
