/*
 * Offers static view helpers: dp-to-pixel conversion, a ripple tinted from an image Palette,
 * screen-width-based layout params, and a density bucket name. createRippleDrawable picks its
 * color through ColorUtils.withAlphaFraction and AppUtils.getColorCompat.
 */
package live.kindo.app.storage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.graphics.Palette;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Helper methods for dealing with View-related functionality.
 */
public class ViewUtils {

    private ViewUtils() {}

    /**
     * Convert Density Pixel (dp) to Pixel
     *
     * @param resources Resources
     * @param value Display metric in dp
     */
    public static int dpToPx(Resources resources, int value) {
        // Scales by the logical density, e.g. a density of 2 turns 10 dp into 20 px.
        float px = value * resources.getDisplayMetrics().density;
        return Math.round(px);
    }

    /**
     * Uses the first available swatch in the order vibrant, light vibrant, dark vibrant, muted,
     * light muted, dark muted. Light swatches take lightVibrantAlpha and the others take
     * vibrantAlpha; for example 0.5 becomes alpha (int)127.5 = 127. With no palette or no swatch,
     * it falls back to the color resource unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static RippleDrawable createRippleDrawable(Context context,
                                                      @NonNull Palette palette,
                                                      @FloatRange(from = 0.0, to = 1.0) float vibrantAlpha,
                                                      @FloatRange(from = 0.0, to = 1.0) float lightVibrantAlpha,
                                                      @ColorRes int fallbackColorRes,
                                                      boolean hasMask) {
        int backgroundColor = AppUtils.getColorCompat(context, fallbackColorRes);
        if (palette != null) {
            if (palette.getVibrantSwatch() != null) {
                backgroundColor = ColorUtils.withAlphaFraction(palette.getVibrantSwatch().getRgb(), vibrantAlpha);
            } else if (palette.getLightVibrantSwatch() != null) {
                backgroundColor = ColorUtils.withAlphaFraction(palette.getLightVibrantSwatch().getRgb(), lightVibrantAlpha);
            } else if (palette.getDarkVibrantSwatch() != null) {
                backgroundColor = ColorUtils.withAlphaFraction(palette.getDarkVibrantSwatch().getRgb(), vibrantAlpha);
            } else if (palette.getMutedSwatch() != null) {
                backgroundColor = ColorUtils.withAlphaFraction(palette.getMutedSwatch().getRgb(), vibrantAlpha);
            } else if (palette.getLightMutedSwatch() != null) {
                backgroundColor = ColorUtils.withAlphaFraction(palette.getLightMutedSwatch().getRgb(), lightVibrantAlpha);
            } else if (palette.getDarkMutedSwatch() != null) {
                backgroundColor = ColorUtils.withAlphaFraction(palette.getDarkMutedSwatch().getRgb(), vibrantAlpha);
            }
        }


        // A mask confines the ripple to the drawable's bounds, and only the mask's opacity
        // matters, not its white color; with no mask and no content, the ripple is unbounded.
        if (hasMask) {
            return new RippleDrawable(ColorStateList.valueOf(backgroundColor), null, new ColorDrawable(Color.WHITE));
        } else {
            return new RippleDrawable(ColorStateList.valueOf(backgroundColor), null, null);
        }
    }

    /**
     * Height divides before multiplying, so 1080 px width with sizeDivider 16 and ratio 9 gives
     * 1080/16 = 67, then 67*9 = 603. Width is MATCH_PARENT, the screen width comes from the system
     * resources, and sizeDivider must be non-zero.
     */
    public static LinearLayout.LayoutParams createLayoutParams(int sizeDivider, int ratio, View view) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = screenWidth / sizeDivider * ratio;
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Matches only the exact standard density constants; any other value, such as 420 dpi, keeps
     * the initial "LDPI".
     */
    public static String getDensityName(Context context) {
        String densityName = "LDPI";
        switch (context.getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                densityName = "LDPI";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                densityName = "MDPI";
                break;
            case DisplayMetrics.DENSITY_HIGH:
                densityName = "HDPI";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                densityName = "XHDPI";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                densityName = "XXHDPI";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                densityName = "XXXHDPI";
                break;
            default:
                break;
        }
        return densityName;
    }

}
