// Stand-in for the GoCoder streaming SDK's logger: writes to Logcat.
package com.lanteza.gocoder.sdk.api.logging;

import android.util.Log;

import com.lanteza.gocoder.sdk.api.errors.WZStreamingError;

public class WZLog {

    private static final String TAG = "WZLog";

    public static void error(String tag, WZStreamingError error) {
        Log.e(tag, String.valueOf(error));
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
