/*
 * An ImageView subclass that adds no behaviour; the AttributeSet constructor is the one layout
 * inflation calls.
 */
package live.kindo.app.custom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ForegroundImageView extends ImageView {

    public ForegroundImageView(Context context) {
        super(context);
    }

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
