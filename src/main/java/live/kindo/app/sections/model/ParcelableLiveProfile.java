/*
 * Parcelable profile summary holding four strings: full name, viewers, picture and category. Its
 * only constructor reads from a Parcel, so instances are rebuilt through CREATOR.
 */
package live.kindo.app.sections.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableLiveProfile implements Parcelable {

    /**
     * The viewer count is held as a string here, not as an int as in LiveStreamInfo.
     */
    private String fullname, viewers, profilePic, category;

    /**
     * The read order must match writeToParcel: full name, viewers, picture, category.
     */
    protected ParcelableLiveProfile(Parcel in) {
        fullname = in.readString();
        viewers = in.readString();
        profilePic = in.readString();
        category = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullname);
        dest.writeString(viewers);
        dest.writeString(profilePic);
        dest.writeString(category);
    }

    public static final Creator<ParcelableLiveProfile> CREATOR = new Creator<ParcelableLiveProfile>() {
        @Override
        public ParcelableLiveProfile createFromParcel(Parcel in) {
            return new ParcelableLiveProfile(in);
        }

        @Override
        public ParcelableLiveProfile[] newArray(int size) {
            return new ParcelableLiveProfile[size];
        }
    };
}
