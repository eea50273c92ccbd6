// Stand-in for Fabric, the crash-report service's start-up kit: no service is set up here, so it never counts as initialised.
package io.fabric.sdk.android;

public class Fabric {

    public static boolean isInitialized() {
        return false;
    }
}
