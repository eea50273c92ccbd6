/*
 * Parcelable wrapper for a channel's chat channel name, carried inside LiveArtist.
 */
package live.kindo.app.sections.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveChat implements Parcelable {

    private String channel;

    /**
     * Reads back the single string that writeToParcel writes.
     */
    protected LiveChat(Parcel in) {
        channel = in.readString();
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the channel string, so the Parcel holds one value per instance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
    }

    public static final Creator<LiveChat> CREATOR = new Creator<LiveChat>() {
        @Override
        public LiveChat createFromParcel(Parcel in) {
            return new LiveChat(in);
        }

        @Override
        public LiveChat[] newArray(int size) {
            return new LiveChat[size];
        }
    };
}
