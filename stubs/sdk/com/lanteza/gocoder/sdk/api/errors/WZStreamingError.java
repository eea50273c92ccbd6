// Stand-in for the GoCoder streaming SDK's error object.
package com.lanteza.gocoder.sdk.api.errors;

public class WZStreamingError {

    private String errorDescription;

    public WZStreamingError(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        return errorDescription;
    }
}
