/*
 * LottieAnimationView with a simpler listener interface and pause helpers. addLottieAnimListener
 * wraps an AnimationCallbacks in an Animator listener and keeps it, so
 * onDestroyCustomLottieAnimation can detach it later. The pause and resume methods wrap Lottie's
 * own calls.
 */
package live.kindo.app.custom.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class CustomLottieAnimView extends LottieAnimationView {

    private final String TAG = CustomLottieAnimView.class.getSimpleName();
    /**
     * Holds only the latest wrapper: after two addLottieAnimListener calls,
     * onDestroyCustomLottieAnimation detaches just the second and the first stays attached.
     */
    private Animator.AnimatorListener listener;

    public interface AnimationCallbacks {
        void onAnimationStart();
        void onAnimationEnd();
        void onAnimationCancel();
        void onAnimationRepeat();
    }

    public CustomLottieAnimView(Context context) {
        super(context);
    }

    public CustomLottieAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLottieAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each Animator event is forwarded to the matching callback, and the Animator argument is
     * dropped.
     */
    public void addLottieAnimListener(AnimationCallbacks animationCallbacks) {
        listener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                animationCallbacks.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationCallbacks.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animationCallbacks.onAnimationCancel();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                animationCallbacks.onAnimationRepeat();
            }
        };
        addAnimatorListener(listener);
    }

    public void onDestroyCustomLottieAnimation() {
        removeAnimatorListener(listener);
    }

    /**
     * A running animation is paused; one that is stopped with progress at exactly 1.0 is rewound
     * to 0. Any other stopped position is left as it is.
     */
    public void pauseCustomLottieAnimation() {
        if (isAnimating()) {
            pauseAnimation();
        } else if (getProgress() == 1.0f) {
            setProgress(0.0f);
        }
    }

    public void resumeCustomLottieAnimation() {
        resumeAnimation();
    }
}
