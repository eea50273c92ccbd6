/*
 * Collects stateless helpers for random numbers, API-level compatibility lookups, duration
 * formatting, asset reading, string truncation, permission checks and cache handling. The cache
 * methods reach the cache directory through the KindoLiveApp application object and walk it
 * recursively, either deleting files or summing their sizes.
 */
package live.kindo.app.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.logging.ErrorLogger;

public class AppUtils {

    private AppUtils() {}

    /**
     * nextFloat is in [0, 1), so the result lies in [min, max); a new Random is created on every
     * call.
     */
    public static float randomFloat(float min, float max) {
        return new Random().nextFloat() * (max - min) + min;
    }

    /**
     * Uses the ContextCompat lookup on Marshmallow and later, and the older Resources.getColor
     * otherwise.
     */
    public static int getColorCompat(Context context, int id) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? ContextCompat.getColor(context, id) : context.getResources().getColor(id);
    }

    /**
     * Splits milliseconds into hours, remaining minutes and remaining seconds, then hands them in
     * that order to the caller's format string; for example 3,723,000 ms gives 1 h, 62-60 = 2 min
     * and 3723-3720 = 3 s.
     */
    public static String formatDuration(long duration, String durationFormat) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration));

        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));

        return String.format(durationFormat, hours, minutes, seconds);
    }

    /**
     * readLine strips line terminators, so the lines are joined with no newlines between them; an
     * IOException is logged, then rethrown wrapped in RuntimeException.
     */
    public static String readAssetToString(Context context, String filePath) throws RuntimeException {
        StringBuilder sb = new StringBuilder();

        try (InputStream is = context.getAssets().open(filePath);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            ErrorLogger.logError("readJsonAssetToString Exception", e);
            throw new RuntimeException(e);
        }

        return sb.toString();
    }

    /**
     * The result is exactly length characters, with the last three replaced by "..."; for example
     * truncate("abcdefgh", 6) gives "abc...".
     */
    public static String truncate(String s, int length) {
        return s.length() > length ? s.substring(0, length - 3) + "..." : s;
    }

    /**
     * Deletes the whole cache directory tree, including the directory itself; any failure,
     * including a failed cast of the application object, is logged and swallowed.
     */
    public static void clearCache(Context context) {
        try {
            KindoLiveApp app = (KindoLiveApp) context.getApplicationContext();
            File cacheDir = app.getCacheManager().getCacheDirectory();
            deleteRecursively(cacheDir);
        } catch (Exception e) {
            ErrorLogger.logError("Clear Cache Exception", e);
        }
    }

    /**
     * Returns false on the first permission not granted; an empty array yields true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            int res = context.checkCallingOrSelfPermission(permission);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; the walk
     * stops and returns false at the first failed deletion.
     */
    private static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            for (String child : file.list()) {
                if (!deleteRecursively(new File(file, child))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else
            return false;
    }

    public static Drawable getDrawableCompat(Context context, int id) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? context.getResources().getDrawable(id, null)
                : context.getResources().getDrawable(id);
    }

    /**
     * Integer division truncates: 1,572,864 bytes gives 1536 KB and then "1 MB", while 900,000
     * bytes gives "878 KB"; anything under 1024 bytes shows "0 KB".
     */
    public static String getCacheSizeText(Context context) {
        long cacheSizeByte = getCacheSize(context);
        long cacheSizeKB = cacheSizeByte / 1024;
        long cacheSizeMB = cacheSizeKB / 1024;

        if (cacheSizeMB > 0) {
            return cacheSizeMB+" MB";
        } else {
            return cacheSizeKB+" KB";
        }
    }

    /**
     * Returns 0 when the lookup or traversal throws, after logging.
     */
    private static long getCacheSize(Context context) {
        long size = 0;
        try {
            KindoLiveApp app = (KindoLiveApp) context.getApplicationContext();
            size = sizeOf(app.getCacheManager().getCacheDirectory());
        } catch (Exception e) {
            ErrorLogger.logError("Get Cache Size Exception", e);
        }

        return size;
    }

    /**
     * Only regular files add their length; directories contribute 0 themselves and recurse into
     * their children.
     */
    private static long sizeOf(File file) {
        long size = file.isFile() ? file.length() : 0;
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                size += sizeOf(child);
            }
        }
        return size;
    }

}
