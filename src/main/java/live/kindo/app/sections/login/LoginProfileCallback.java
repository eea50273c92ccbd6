/*
 * Receives the Graph API profile reply for a logged-in user. It stores the name and picture url in
 * the activity's prefs, then calls the presenter to exchange the Facebook token for an auth token.
 * That call happens whatever the profile reply held.
 */
package live.kindo.app.sections.login;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for wrapping the Facebook profile callbacks.
 */

final class LoginProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    private final LoginActivity activity;

    private final AccessToken token;

    /**
     * Private, so instances come only from create, which returns the Graph callback type.
     */
    private LoginProfileCallback(LoginActivity activity, AccessToken token) {
        this.activity = activity;
        this.token = token;
    }

    public static GraphRequest.GraphJSONObjectCallback create(LoginActivity activity, AccessToken token) {
        return new LoginProfileCallback(activity, token);
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A failed profile request gives no object; login still continues with the token.
        if (object != null) {
            try {
                activity.userPrefs.putString("user_name", object.getString("name"));
                // Reads the url from picture, then data. If name is present but this path is
                // missing, the name stays stored, the picture is skipped, and login continues.
                activity.userPrefs.putString("user_pic", object.getJSONObject("picture").getJSONObject("data").getString("url"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // request the auth token
        activity.presenter.loginWithToken(token.getToken());
    }
}
