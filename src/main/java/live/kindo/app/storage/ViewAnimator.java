/*
 * Loads view animations from resources and starts them through a Handler, optionally forwarding
 * start, repeat and end events to an AnimationCallback. Because the Handler is created in the
 * constructor, it is bound to the constructing thread's Looper, so an instance must be built on a
 * thread with a Looper, such as the UI thread. isAnimationEnabled reads the system animation
 * scales so callers can skip animating when the user turned animations off.
 */
package live.kindo.app.storage;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import live.kindo.app.logging.ErrorLogger;

public class ViewAnimator {

    private final String tag = ViewAnimator.class.getSimpleName();

    private Handler handler;
    private Context context;

    public interface AnimationCallback {
        void onStart();
        void onEnd();
        void onRepeat();
    }

    public ViewAnimator(Context context) {
        this.context = context;
        // The no-argument Handler binds to the current thread's Looper; posts from
        // startAnimationAsync run there.
        handler = new Handler();
    }

    /**
     * Returns null after logging when the resource id is not found.
     */
    private Animation loadAnimation(int animationId) {
        Animation animation = null;

        try {
            animation = AnimationUtils.loadAnimation(context, animationId);
        } catch (Resources.NotFoundException e) {
            ErrorLogger.logError(tag, e);
            e.printStackTrace();
        }

        return animation;
    }

    /**
     * The worker thread only posts to the handler, so startAnimation runs later on the handler's
     * thread rather than on the worker.
     */
    private void startAnimationAsync(View view, Animation animation) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.startAnimation(animation);
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            ErrorLogger.logError(tag, e);
            e.printStackTrace();
        }
    }

    /**
     * The listener is attached right after scheduling the start; the start itself runs only when
     * the handler processes the posted runnable.
     */
    public void animate(final View view, int animationId) {
        Animation animation = loadAnimation(animationId);

        startAnimationAsync(view, animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears every pending post on this animator's handler, not just those from this
                // animation.
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

	/**
	 * Here the listener is set before starting, so the callback sees every event from onStart
	 * onward.
	 */
	public void animateWithCallback(final View view, int animationId, final AnimationCallback callback) {
        Animation animation = loadAnimation(animationId);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                callback.onStart();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                callback.onRepeat();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                callback.onEnd();
                handler.removeCallbacksAndMessages(null);
            }
        });

        startAnimationAsync(view, animation);
    }

    /**
     * Reads the animator-duration and transition scales, defaulting to 1 when unset, from
     * Settings.Global on API 17+ and Settings.System before that; it returns false if either is 0.
     */
    public boolean isAnimationEnabled() {
        float animatorScale;
        float transitionScale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            animatorScale = Settings.Global.getFloat(context.getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1);
            transitionScale = Settings.Global.getFloat(context.getContentResolver(),
                    Settings.Global.TRANSITION_ANIMATION_SCALE, 1);
        } else {
            //noinspection deprecation
            animatorScale = Settings.System.getFloat(context.getContentResolver(),
                    Settings.System.ANIMATOR_DURATION_SCALE, 1);
            //noinspection deprecation
            transitionScale = Settings.System.getFloat(context.getContentResolver(),
                    Settings.System.TRANSITION_ANIMATION_SCALE, 1);
        }

        return animatorScale != 0F && transitionScale != 0F;
    }
}
