/*
 * Parcelable wrapper for one RTSP playback string, nested under ProviderView.
 */
package live.kindo.app.sections.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProviderViewRtsp implements Parcelable {

    private String rtsp;

    /**
     * Reads the single string written by writeToParcel.
     */
    protected ProviderViewRtsp(Parcel in) {
        rtsp = in.readString();
    }

    public String getRtsp() {
        return rtsp;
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
        dest.writeString(rtsp);
    }

    /**
     * Android uses this creator to rebuild the wrapper from a Parcel.
     */
    public static final Creator<ProviderViewRtsp> CREATOR = new Creator<ProviderViewRtsp>() {
        @Override
        public ProviderViewRtsp createFromParcel(Parcel in) {
            return new ProviderViewRtsp(in);
        }

        @Override
        public ProviderViewRtsp[] newArray(int size) {
            return new ProviderViewRtsp[size];
        }
    };
}
