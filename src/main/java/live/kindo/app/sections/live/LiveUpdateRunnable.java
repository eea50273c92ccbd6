package live.kindo.app.sections.live;

/**
 * Runnable that starts the like animation. It holds the activity until it runs.
 */
final class LiveUpdateRunnable implements Runnable {
  private final LiveActivity activity;

  private LiveUpdateRunnable(LiveActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(LiveActivity activity) {
    return new LiveUpdateRunnable(activity);
  }

  @Override
  public void run() {
    activity.showLikeAnimation();
  }
}
