package com.lanteza.gocoder.sdk.api;

import com.lanteza.gocoder.sdk.api.logging.WZLog;

import java.util.Locale;
import java.util.ResourceBundle;

public class WZVersionInfo {
    private static final String BUNDLE_NAME = "VersionInfo";
    private static volatile WZVersionInfo instance;
    private int buildNumber;
    private int majorVersion;
    private int minorVersion;
    private String preRelease;
    private int revision;

    static {
        // Built once when the class loads, so getInstance never returns null.
        WZVersionInfo.instance = new WZVersionInfo();
    }

    WZVersionInfo() {
        super();
        this.majorVersion = 0;
        this.minorVersion = 0;
        this.revision = 0;
        this.buildNumber = 0;
        this.preRelease = null;
        // Keys are read in order, so a missing key or non-numeric value keeps the fields parsed
        // before it and leaves the rest at zero or null. Failure is only logged, never thrown.
        try {
            ResourceBundle bundle = ResourceBundle.getBundle("VersionInfo", Locale.getDefault());
            this.majorVersion = Integer.parseInt(bundle.getString("majorVersion"));
            this.minorVersion = Integer.parseInt(bundle.getString("minorVersion"));
            this.revision = Integer.parseInt(bundle.getString("revision"));
            this.buildNumber = Integer.parseInt(bundle.getString("buildNumber"));
            this.preRelease = bundle.getString("preRelease");
        }
        catch(Exception e) {
            WZLog.warn("Version information could not be loaded.");
        }
    }

    public static WZVersionInfo getInstance() {
        return WZVersionInfo.instance;
    }

    public int getBuildNumber() {
        return this.buildNumber;
    }

    public int getMajorVersion() {
        return this.majorVersion;
    }

    public int getMinorVersion() {
        return this.minorVersion;
    }

    public String getPreRelease() {
        return this.preRelease;
    }

    public int getRevision() {
        return this.revision;
    }

    @Override
    public String toString() {
        // Revision is left out when zero, and preRelease is appended with no separator. For
        // example, 2.1 with revision 0 gives "2.1", and revision 3 gives "2.1.3".
        return String.valueOf(this.majorVersion) + "." + String.valueOf(this.minorVersion) + (this.revision > 0 ? "." + String.valueOf(this.revision) : "") + (this.preRelease != null && this.preRelease.length() > 0 ? this.preRelease : "");
    }

    public String toVerboseString() {
        return new StringBuffer().append("version      : " + this.toString()).append("\n").append("build        : " + this.buildNumber).toString();
    }
}
