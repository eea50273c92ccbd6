/*
 * Parcelable wrapper for one HLS playback string, nested under ProviderView.
 */
package live.kindo.app.sections.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProviderViewHls implements Parcelable {

    private String hls;

    /**
     * Reads the single string written by writeToParcel.
     */
    protected ProviderViewHls(Parcel in) {
        hls = in.readString();
    }

    public String getHls() {
        return hls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds only this string, so the layout stays in step with the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hls);
    }

    /**
     * Android uses this creator to rebuild the wrapper from a Parcel.
     */
    public static final Creator<ProviderViewHls> CREATOR = new Creator<ProviderViewHls>() {
        @Override
        public ProviderViewHls createFromParcel(Parcel in) {
            return new ProviderViewHls(in);
        }

        @Override
        public ProviderViewHls[] newArray(int size) {
            return new ProviderViewHls[size];
        }
    };
}
