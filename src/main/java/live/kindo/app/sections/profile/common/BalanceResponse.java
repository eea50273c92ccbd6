/*
 * User profile reply that also carries a Balance; Gson fills the fields by their serialized names,
 * and MyCoinsActivity reads only balance.coins. writeToParcel and the Parcel constructor form a
 * pair: both walk the same ten fields in the same order. Any change to one must be mirrored in the
 * other.
 */
package live.kindo.app.sections.profile.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BalanceResponse implements Parcelable {

    @SerializedName("_id")
    public String id;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("gender")
    public String gender;
    @SerializedName("lastLocation")
    public String lastLocation;
    @SerializedName("bio")
    public String bio;
    @SerializedName("category")
    public String category;
    @SerializedName("followersCount")
    public int followersCount;
    @SerializedName("followeesCount")
    public int followeesCount;
    @SerializedName("avatarURL")
    public String avatarUrl;
    @SerializedName("balance")
    public Balance balance;

    /**
     * Matching is case-sensitive: exactly "male" gives "Male" and exactly "female" gives "Female".
     * Null and any other value, including "Male", give "Secret".
     */
    public String genderLabel() {
        if (gender == null) {
            return "Secret";
        } else if (gender.equals("male")) {
            return "Male";
        } else if (gender.equals("female")) {
            return "Female";
        } else {
            return "Secret";
        }
    }

    /**
     * A null part prints as "null"; for example, firstName "X" and lastName null give "X null".
     */
    public String fullName() {
        return firstName + " " + lastName;
    }

    @Override
    public String toString() {
        return "BalanceResponse{" +
                "id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", avatarURL='" + avatarUrl + '\'' +
                ", category='" + category + '\'' +
                ", gender='" + gender + '\'' +
                ", bio='" + bio + '\'' +
                ", lastLocation='" + lastLocation + '\'' +
                ", followeesCount=" + followeesCount +
                ", followersCount=" + followersCount +
                ", balance=" + balance +
                '}';
    }

    public BalanceResponse() {
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout. avatarUrl comes fourth, which
        // differs from the field declaration order.
        dest.writeString(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.category);
        dest.writeString(this.gender);
        dest.writeString(this.bio);
        dest.writeString(this.lastLocation);
        // followeesCount is written before followersCount, and the constructor reads them in that
        // order.
        dest.writeInt(this.followeesCount);
        dest.writeInt(this.followersCount);
    }

    /**
     * Must read in exactly the order writeToParcel writes; otherwise values shift into the wrong
     * fields.
     */
    protected BalanceResponse(Parcel in) {
        this.id = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.avatarUrl = in.readString();
        this.category = in.readString();
        this.gender = in.readString();
        this.bio = in.readString();
        this.lastLocation = in.readString();
        this.followeesCount = in.readInt();
        this.followersCount = in.readInt();
    }

    /**
     * Static CREATOR that Android's Parcelable mechanism uses to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<BalanceResponse> CREATOR = new Creator<BalanceResponse>() {
        public BalanceResponse createFromParcel(Parcel parcel) {
            return new BalanceResponse(parcel);
        }

        // Returns an array of length i whose elements are all null.
        public BalanceResponse[] newArray(int i) {
            return new BalanceResponse[i];
        }
    };
}
