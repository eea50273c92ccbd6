/*
 * LinearLayout that always measures itself as a square. onMeasure picks one side length from the
 * incoming specs. It then passes that length to the normal LinearLayout measurement as exact width
 * and height, so children are laid out inside a square box.
 */
package live.kindo.app.custom.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomSquareLinearLayout extends LinearLayout {

    public CustomSquareLinearLayout(Context context) {
        super(context);
    }

    public CustomSquareLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSquareLinearLayout(Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public CustomSquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Exact width wins, then exact height; failing both, the smaller spec size is taken, so
        // width AT_MOST 400 and height AT_MOST 600 give 400. An UNSPECIFIED spec with size 0
        // yields a 0 x 0 square.
        if (widthMode == MeasureSpec.EXACTLY && width > 0) {
            // An exact width is kept as the side length
        } else if (heightMode == MeasureSpec.EXACTLY && height > 0) {
            width = height;
        } else {
            // Otherwise use the smaller of the two sizes
            width = width < height ? width : height;
        }

        height = width;
        // Forcing both specs to EXACTLY makes the parent measurement keep the square whatever size
        // the children ask for.
        int newWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(newWidthSpec, newHeightSpec);
    }
}
