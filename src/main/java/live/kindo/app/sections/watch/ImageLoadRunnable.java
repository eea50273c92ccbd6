package live.kindo.app.sections.watch;

import android.widget.ImageView;

/**
 * Holds a WatchActivity$2 and an ImageView. Each run passes both to WatchActivity$2.access$1300.
 */
final class ImageLoadRunnable implements Runnable {
    private final WatchActivity$2 owner;
    private final ImageView image;

    private ImageLoadRunnable(WatchActivity$2 owner, ImageView image) {
        this.owner = owner;
        this.image = image;
    }

    public static Runnable create(WatchActivity$2 owner, ImageView image) {
        return new ImageLoadRunnable(owner, image);
    }

    @Override
    public void run() {
        WatchActivity$2.access$1300(owner, image);
    }
}
