/*
 * Gson-mapped user inside a follow list item, with getters that turn missing names or bio into
 * strings a view can show directly.
 */
package live.kindo.app.sections.profile.common.follow;

import com.google.gson.annotations.SerializedName;

public class FollowUser {

    @SerializedName("_id")
    public String userId;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("avatarURL")
    public String avatarUrl;

    @SerializedName("bio")
    public String bio;


    /**
     * Joins whichever name parts are present, adding the space only before the last name: "Ann"
     * and "Lee" give "Ann Lee", "Ann" with no last name gives "Ann", a missing first name gives "
     * Lee", and neither gives "".
     */
    public String getFullName() {
        String fullName = "";
        if (firstName != null) {
            fullName += firstName;
        }
        if (lastName != null) {
            fullName += " " + lastName;
        }

        return fullName;
    }

    /**
     * Returns "" instead of null, so a missing bio shows as blank text.
     */
    public String getBio() {
        if (bio != null) return bio;
        return "";
    }

    @Override
    public String toString() {
        return "FollowUser{" +
                "id='" + userId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", avatarURL='" + avatarUrl + '\'' +
                ", bio='" + bio + '\'' +
                '}';
    }
}
