// Stand-in for Crashlytics, the crash-report service: there is no service to send reports to, so they are dropped.
package com.crashlytics.android;

public class Crashlytics {

    public static void logException(Throwable throwable) {
    }
}
