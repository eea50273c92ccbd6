/*
 * Holds the token that Gson reads from the "token" key of a sign-in reply.
 */
package live.kindo.app.sections.signin;

import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    @SerializedName("token")
    public String token;

    @Override
    public String toString() {
        return "SignInResponse{" +
                "token='" + token + '\'' +
                '}';
    }
}
