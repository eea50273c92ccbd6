package live.kindo.app.sections.watch;

import android.media.MediaPlayer;

/**
 * Holds the activity strongly while registered on a MediaPlayer. Each completion event is
 * forwarded with the player.
 */
final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    private final WatchActivity activity;

    private MediaCompletionListener(WatchActivity activity) {
        this.activity = activity;
    }

    public static MediaPlayer.OnCompletionListener create(WatchActivity activity) {
        return new MediaCompletionListener(activity);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        WatchActivity.access$1700(activity, mp);
    }
}
