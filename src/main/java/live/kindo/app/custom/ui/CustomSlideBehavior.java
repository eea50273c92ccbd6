/*
 * CoordinatorLayout behavior that slides its view off the bottom while content scrolls down and
 * brings it back on scroll up. onNestedPreScroll sums vertical scroll in pixels and restarts the
 * sum when the direction changes. It compares that sum, converted to dp, with threshold. hidden
 * keeps hide and show from restarting an animation already under way.
 */
package live.kindo.app.custom.ui;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class CustomSlideBehavior extends CoordinatorLayout.Behavior<View> {

    private final String tag = CustomSlideBehavior.class.getSimpleName();

    private float totalScroll;
    /**
     * Measured in dp: at density 2, 201 px of downward scroll (100.5 dp) hides the view.
     */
    private final int threshold = 100;
    private boolean hidden = false;
    private float density;

    private Context context;
    private AttributeSet attributeSet = null;

    public CustomSlideBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        attributeSet = attrs;
        hidden = false;
        density = context.getResources().getDisplayMetrics().density;
    }

    private void hide(View view) {
        view.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator(context, attributeSet))
                .translationY(view.getHeight());
        hidden = true;
    }

    private void show(View view) {
        hidden = false;
        view.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator(context, attributeSet))
                .translationY(0);
    }

    /**
     * consumed is never written, so the scrolling view still receives the whole scroll.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                                  int dx, int dy, int[] consumed) {

        // On a reversal any running slide is cancelled and the sum cleared, so the threshold
        // counts only movement in the current direction.
        if ((dy > 0 && totalScroll / density < 0) || (dy < 0 && totalScroll / density > 0)) {
            child.animate().cancel();
            totalScroll = 0;
        }
        totalScroll += dy;

        if (totalScroll / density > threshold && !hidden) {
            hide(child);
        } else if (totalScroll / density < 0 && hidden) {
            show(child);
        }

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                       View directTargetChild, View target, int axes) {
        // Only vertical nested scrolls are followed; horizontal ones never reach
        // onNestedPreScroll.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
