/*
 * Channel owner's id, names and avatar link, filled from JSON by Gson and carried inside
 * LiveArtist as a Parcelable.
 */
package live.kindo.app.sections.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LiveOwner implements Parcelable {

    /**
     * The JSON key "_id" maps to this field.
     */
    @SerializedName("_id")
    private String id;

    private String firstName;

    private String lastName;

    private String avatarURL;

    /**
     * The four strings are read in the same order writeToParcel writes them: id, first name, last
     * name, avatar.
     */
    protected LiveOwner(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        avatarURL = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(avatarURL);
    }

    /**
     * Android uses this creator to rebuild LiveOwner instances from a Parcel.
     */
    public static final Creator<LiveOwner> CREATOR = new Creator<LiveOwner>() {
        @Override
        public LiveOwner createFromParcel(Parcel in) {
            return new LiveOwner(in);
        }

        @Override
        public LiveOwner[] newArray(int size) {
            return new LiveOwner[size];
        }
    };
}
