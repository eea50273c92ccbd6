package live.kindo.app.sections.watch;

import android.view.View;

import live.kindo.app.sections.model.LiveArtist;

/**
 * The artist is fixed when the listener is created. Every click on the view reports that same
 * artist with the clicked view.
 */
final class ArtistClickListener implements View.OnClickListener {
    private final WatchActivity activity;
    private final LiveArtist artist;

    private ArtistClickListener(WatchActivity activity, LiveArtist artist) {
        this.activity = activity;
        this.artist = artist;
    }

    public static View.OnClickListener create(WatchActivity activity, LiveArtist artist) {
        return new ArtistClickListener(activity, artist);
    }

    @Override
    public void onClick(View v) {
        WatchActivity.access$2300(activity, artist, v);
    }
}
