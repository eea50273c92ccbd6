package live.kindo.app.sections.signup;

import com.google.gson.annotations.SerializedName;

/**
 * POJO for the response received on sign up request.
 */
public class SignUpResponse {

    /**
     * The token is stored under auth_token together with the typed user name.
     */
    @SerializedName("token")
    public String token;

    @Override
    public String toString() {
        return "SignUpResponse{" +
                "token='" + token + '\'' +
                '}';
    }
}
