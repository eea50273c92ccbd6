package live.kindo.app.storage;

import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

/**
 * Helper methods for manipulating color values.
 */
public class ColorUtils {

    private ColorUtils() {}

    /**
     * Set the alpha component of {@code color} to be {@code alpha}.
     */
    @CheckResult
    @ColorInt
    public static int withAlphaFraction(@ColorInt int color, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // The cast truncates rather than rounds, e.g. 0.5 gives (int) 127.5 = 127.
        return withAlpha(color, (int) (255f * alpha));
    }

    /**
     * Set the alpha component of {@code color} to be {@code alpha}.
     */
    @CheckResult
    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Keeps the RGB bits and replaces the top byte, e.g. 0xFF336699 with alpha 0x80 gives
        // 0x80336699.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
