package live.kindo.app.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class ErrorLogger {
    public static void logError(String tag, Throwable throwable) {
        // Reports to Crashlytics only when Fabric.isInitialized() is true. The error is always written to Logcat.
        if (Fabric.isInitialized()) {
            Crashlytics.logException(throwable);
        }
        // A null throwable is allowed and logs a fixed message.
        String message = throwable != null ? throwable.getMessage() : "Exception is null";
        Log.e(tag, message, throwable);
    }
}
