/*
 * Carries the sign-up fields sent to the server; each SerializedName fixes the JSON key Gson uses
 * for that field.
 */
package live.kindo.app.sections.signup;

import com.google.gson.annotations.SerializedName;

public class SignUpRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    /**
     * SignUpActivity fills firstName and lastName from one name field, and lastName is a single
     * space for a one-word name.
     */
    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    /**
     * Holds the spinner's selected text, or "Popular" if none was reported.
     */
    @SerializedName("category")
    public String category;

    @Override
    public String toString() {
        return "SignUpRequest{" +
                "email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
