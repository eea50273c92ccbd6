package live.kindo.app.network;

import org.json.JSONObject;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Wraps a failed request for the views: the message to show and whether the server refused the
 * credentials.
 */
public class NetworkError extends Throwable {

    private static final String CONNECTION_MESSAGE =
            "Cannot reach the server. Please check your connection.";

    private final Throwable error;
    private String errorMessage;

    public NetworkError(Throwable error) {
        super(error);
        this.error = error;
    }

    /**
     * For an HTTP error, the "error" text of its JSON body if there is one. The body can be read
     * only once, so the message is kept.
     */
    public String getErrorMessage() {
        if (errorMessage == null) {
            errorMessage = error.getMessage();
            if (error instanceof IOException) {
                errorMessage = CONNECTION_MESSAGE;
            } else if (error instanceof HttpException) {
                try {
                    String body = ((HttpException) error).response().errorBody().string();
                    errorMessage = new JSONObject(body).optString("error", errorMessage);
                } catch (Exception e) {
                    // Not JSON: keep the status line.
                }
            }
        }
        return errorMessage;
    }

    /**
     * The HTTP status line ("HTTP 401 Unauthorized"), or the error message when no response came.
     */
    public String getStatusMessage() {
        return error instanceof HttpException ? error.getMessage() : getErrorMessage();
    }

    public boolean isAuthFailure() {
        return error instanceof HttpException && ((HttpException) error).code() == 401;
    }
}
