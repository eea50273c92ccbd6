/*
 * Removes a floating like image from the activity's like container once that image's animation
 * ends. WatchActivity.showLikeAnimation attaches one listener to each image it creates. The
 * listener reads activity.binding directly, so the binding must already be set when the animation
 * finishes.
 */
package live.kindo.app.sections.watch;

import android.view.animation.Animation;
import android.widget.ImageView;

class LikeAnimationListener implements Animation.AnimationListener {

    /**
     * Activity whose like container holds the image.
     */
    final WatchActivity activity;
    final ImageView view;

    LikeAnimationListener(WatchActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removal is posted so the view is not detached while the animation is still finishing
        activity.binding.chatPanel.likeContainer.post(new Runnable() {
            @Override
            public void run() {
                activity.binding.chatPanel.likeContainer.removeView(view);
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
