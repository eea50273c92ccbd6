/*
 * Playback endpoints for a channel, holding one RTSP object and one HLS object, filled by Gson and
 * sent as a Parcelable inside LiveArtist.
 */
package live.kindo.app.sections.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProviderView implements Parcelable {

    /**
     * The JSON keys "rtsp" and "hls" map to the two wrapper objects.
     */
    @SerializedName("rtsp")
    private ProviderViewRtsp providerViewRtsp;

    @SerializedName("hls")
    private ProviderViewHls providerViewHls;

    /**
     * Reads RTSP first and then HLS, matching writeToParcel; each uses its own class loader.
     */
    protected ProviderView(Parcel in) {
        providerViewRtsp = in.readParcelable(ProviderViewRtsp.class.getClassLoader());
        providerViewHls = in.readParcelable(ProviderViewHls.class.getClassLoader());
    }

    public ProviderViewRtsp getProviderViewRtsp() {
        return providerViewRtsp;
    }

    public ProviderViewHls getProviderViewHls() {
        return providerViewHls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(providerViewRtsp, flags);
        dest.writeParcelable(providerViewHls, flags);
    }

    /**
     * Android uses this creator to rebuild ProviderView instances from a Parcel.
     */
    public static final Creator<ProviderView> CREATOR = new Creator<ProviderView>() {
        @Override
        public ProviderView createFromParcel(Parcel in) {
            return new ProviderView(in);
        }

        @Override
        public ProviderView[] newArray(int size) {
            return new ProviderView[size];
        }
    };
}
