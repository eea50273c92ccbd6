package com.lanteza.gocoder.sdk.api.configuration;

import java.io.Serializable;

/**
 * A configuration object used to specify stream parameters.
 *
 * The extended value set by this class is:
 *
 * - capturedVideoRotates - A flag specifying whether the captured video stream includes rotation info.
 *
 */

public class WowzaConfig extends WZStreamConfig implements Serializable
{
    /**
     * Defaults to true, so a config built from a plain WZMediaConfig reports rotating video unless
     * this is later set to false.
     */
    private boolean capturedVideoRotates = true;

    /**
     * Default constructor for WowzaConfig.
     */
    public WowzaConfig() {
        super();
    }

    /**
     * Constructor for a WowzaConfig instance based on an existing WZMediaConfig instance.
     * @param config    The WZMediaConfig object used to initialize this object
     */
    public WowzaConfig(WZMediaConfig config) {
        // Runs the default constructor first so the rotation flag starts at true before any values
        // are copied in.
        this();

        // The parameter's declared type selects set(WZMediaConfig), so the rotation flag stays
        // true even when a WowzaConfig is passed here.
        this.set(config);
    }

    /**
     * Copy constructor for a WowzaConfig instance based on an existing WowzaConfig instance.
     * @param config    The WowzaConfig object from which to copy values
     */
    public WowzaConfig(WowzaConfig config) {
        this();

        this.set(config);
    }

    public boolean getCapturedVideoRotates() {
        return this.capturedVideoRotates;
    }

    @Override
    public void set(WZMediaConfig config) {
        // A null config is ignored and leaves every value as it was.
        if (config != null) super.set(config);
    }

    public void set(WowzaConfig config) {
        if (config != null) {
            super.set(config);
            // Copies the flag only in this overload; the WZMediaConfig overload leaves it
            // untouched.
            this.capturedVideoRotates = config.getCapturedVideoRotates();
        }
    }

    /**
     * Setter method to specify whether the captured video stream includes rotation info.
     *
     * @param capturedVideoRotates true if the captured video contains rotation info; false otherwise
     */
    public void setCapturedVideoRotates(boolean capturedVideoRotates) {
        this.capturedVideoRotates = capturedVideoRotates;
    }

    @Override
    public String toString() {

        StringBuffer info = new StringBuffer(super.toString());

        info.append("\n\nCaptured video rotates   : " + (this.capturedVideoRotates ? "yes" : "no"));

        return info.toString();
    }
}
