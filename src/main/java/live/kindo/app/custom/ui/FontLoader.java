/*
 * Loads typefaces from app assets and caches them by path in a synchronized Hashtable, so later
 * calls for the same path reuse the loaded object.
 */
package live.kindo.app.custom.ui;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

import live.kindo.app.logging.ErrorLogger;

public class FontLoader {

    private static Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    public static Typeface getTypeface(Context context, String font) {

        Typeface typeface = typefaceCache.get(font);

        if (typeface == null) {

            // A failed load is logged and returns null without caching, so the next call tries
            // again. The path must be non-null, since Hashtable rejects null keys.
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), font);
            } catch (Exception e) {
                ErrorLogger.logError(FontLoader.class.getSimpleName(), e);
                return null;
            }
            typefaceCache.put(font, typeface);

        }
        return typeface;

    }

}
