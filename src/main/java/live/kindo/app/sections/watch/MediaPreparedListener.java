package live.kindo.app.sections.watch;

import android.media.MediaPlayer;

/**
 * Holds the activity strongly while registered on a MediaPlayer. Each prepared event is forwarded
 * with the player.
 */
final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    private final WatchActivity activity;

    private MediaPreparedListener(WatchActivity activity) {
        this.activity = activity;
    }

    public static MediaPlayer.OnPreparedListener create(WatchActivity activity) {
        return new MediaPreparedListener(activity);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        WatchActivity.access$2600(activity, mp);
    }
}
