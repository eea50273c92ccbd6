/*
 * AppCompatTextView that picks its font from the customFontFamily and customFontStyle layout
 * attributes. When built from XML outside the layout editor, the constructor saves the attributes
 * and reads both indexes. It then applies the typeface FontLoader caches for the FontPaths path.
 * setFontStyle repeats the lookup later with a new style, while the Context-only constructor skips
 * all of this.
 */
package live.kindo.app.custom.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import live.kindo.app.R;

public class CustomTextView extends AppCompatTextView {

    int fontStyle;

    private AttributeSet attributeSet;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        // Unlike the button and edit text variants, the default style comes from the platform's
        // textViewStyle attribute.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if(!isInEditMode()) {
            attributeSet = attrs;
            init(context, getFontFamily());
        }

    }

    private void init(Context context, int fontFamily) {
        if(!isInEditMode()) {
            Typeface myTypeface = FontLoader.getTypeface(context,
                    FontPaths.getFontPath(fontFamily, fontStyle));
            if (myTypeface != null) {
                setTypeface(myTypeface);
            }
        }
    }

    public int getFontFamily() {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet,
                R.styleable.CustomTextView);
        int fontFamily = typedArray.getInt(R.styleable.CustomTextView_customFontFamily, 2);
        // Absent attributes give family 2 and style 0, the regular Montserrat path.
        fontStyle = typedArray.getInt(R.styleable.CustomTextView_customFontStyle, 0);
        typedArray.recycle();
        return fontFamily;
    }

    public void setFontStyle(Context context, int fontStyle) {
        // Reading the family also restores fontStyle from XML, so the caller's value has to be
        // stored after it.
        int family = getFontFamily();
        this.fontStyle = fontStyle;
        init(context, family);
        invalidate();
    }

}
