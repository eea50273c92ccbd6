/*
 * RoundedImageView that is always as tall as it is wide. onMeasure lets the parent class measure
 * normally, then replaces the height with the measured width, so the height given by the layout is
 * ignored. A measured width of 120 px gives a 120 x 120 view.
 */
package live.kindo.app.custom.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

@SuppressLint("AppCompatCustomView")
public class SquareImageView extends RoundedImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
