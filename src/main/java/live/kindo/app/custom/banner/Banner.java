/*
 * Parcelable banner model: Gson fills url and action from JSON, while intent is transient, so Gson
 * skips it. The parcel carries url, intent and label in that order, and the Parcel constructor
 * must read them back in the same order.
 */
package live.kindo.app.custom.banner;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Banner implements Parcelable {
    @SerializedName("url")
    public String url;
    @SerializedName("action")
    public String action;
    public transient Intent intent;
    public String label;

    protected Banner(Parcel in) {
        url = in.readString();
        intent = in.readParcelable(Intent.class.getClassLoader());
        label = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(intent, flags);
        dest.writeString(label);
    }
}
