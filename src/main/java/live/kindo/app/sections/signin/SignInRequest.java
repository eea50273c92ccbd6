/*
 * Carries the sign-in email and password; each SerializedName value fixes the JSON key Gson uses
 * for that field.
 */
package live.kindo.app.sections.signin;

import com.google.gson.annotations.SerializedName;

public class SignInRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    @Override
    public String toString() {
        return "SignInRequest{" +
                "email='" + email + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
