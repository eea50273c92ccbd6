package live.kindo.app.sections.watch;

/**
 * Has no state of its own, so the same instance can be posted or run any number of times.
 */
final class UpdateRunnable implements Runnable {
    private final WatchActivity activity;

    private UpdateRunnable(WatchActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(WatchActivity activity) {
        return new UpdateRunnable(activity);
    }

    @Override
    public void run() {
        WatchActivity.access$2500(activity);
    }
}
