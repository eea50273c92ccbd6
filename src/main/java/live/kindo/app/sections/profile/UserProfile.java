/*
 * Mutable record of the profile fields shown on screen, backing ProfileViewModel. The Gson
 * annotations map each field to a JSON key with the same name.
 */
package live.kindo.app.sections.profile;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("level")
    public String level;

    @SerializedName("name")
    public String name;

    @SerializedName("userId")
    public String userId;

    /**
     * An absent number leaves followers and friends at their default of 0, while the string fields
     * stay null.
     */
    @SerializedName("followers")
    public int followers;

    @SerializedName("friends")
    public int friends;

    @SerializedName("bio")
    public String bio;

    @SerializedName("locationName")
    public String locationName;


    public UserProfile() {
    }


    @Override
    public String toString() {
        return "UserProfile{" +
                "imgUrl='" + imgUrl + '\'' +
                ", level='" + level + '\'' +
                ", name='" + name + '\'' +
                ", userId='" + userId + '\'' +
                ", followers=" + followers +
                ", friends=" + friends +
                ", bio='" + bio + '\'' +
                ", locationName='" + locationName + '\'' +
                '}';
    }
}
