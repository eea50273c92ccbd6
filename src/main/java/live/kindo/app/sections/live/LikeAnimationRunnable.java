/*
 * Wraps a LiveActivity in a Runnable whose every run() calls showLikeAnimation() on that same
 * activity instance.
 */
package live.kindo.app.sections.live;

final class LikeAnimationRunnable implements Runnable {
  private final LiveActivity activity;

  private LikeAnimationRunnable(LiveActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(LiveActivity activity) {
    return new LikeAnimationRunnable(activity);
  }

  @Override
  public void run() {
    activity.showLikeAnimation();
  }
}
