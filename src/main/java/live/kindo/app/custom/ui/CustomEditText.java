/*
 * AppCompatEditText variant that applies a font chosen by the customFontFamily and customFontStyle
 * attributes. The three-argument constructor, also reached from the two-argument one with the
 * theme's editTextStyle, stores the attributes and reads family and style. It then sets the
 * typeface FontLoader returns for the FontPaths path. In edit mode, or with the Context-only
 * constructor, the platform font stays.
 */
package live.kindo.app.custom.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import live.kindo.app.R;

public class CustomEditText extends AppCompatEditText {

    /**
     * Style index fed to FontPaths; getFontFamily overwrites it with the XML value.
     */
    int fontStyle;

    private AttributeSet attributeSet;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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
                R.styleable.CustomEditText);
        // Without the attributes, family 2 and style 0 give the regular Montserrat font.
        int fontFamily = typedArray.getInt(R.styleable.CustomEditText_customFontFamily, 2);
        fontStyle = typedArray.getInt(R.styleable.CustomEditText_customFontStyle, 0);
        typedArray.recycle();
        return fontFamily;
    }


    public void setFontStyle(Context context, int fontStyle) {
        // The family is read first because that read also resets fontStyle; assigning afterwards
        // keeps the caller's style. If the font cannot load, the previous typeface remains.
        int family = getFontFamily();
        this.fontStyle = fontStyle;
        init(context, family);
        invalidate();
    }

}
