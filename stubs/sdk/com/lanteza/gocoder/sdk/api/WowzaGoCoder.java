// Stand-in for the GoCoder streaming SDK's entry point: its licence check accepts no key, so init always refuses.
package com.lanteza.gocoder.sdk.api;

import android.content.Context;

import com.lanteza.gocoder.sdk.api.errors.WZStreamingError;

public class WowzaGoCoder {

    private static WZStreamingError lastError;

    public static WowzaGoCoder init(Context context, String licenseKey) {
        lastError = new WZStreamingError("The licence key is not valid.");
        return null;
    }

    public static WZStreamingError getLastError() {
        return lastError;
    }
}
