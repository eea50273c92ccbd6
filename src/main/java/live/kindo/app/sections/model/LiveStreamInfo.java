/*
 * Stream state for a channel: duration, a live flag and the viewer count, sent through Parcels
 * inside LiveArtist. Duration and viewer count can be changed after creation, but the live flag
 * cannot.
 */
package live.kindo.app.sections.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveStreamInfo implements Parcelable {

    private long duration;

    private boolean live;

    private int numberOfViewers;

    public LiveStreamInfo(long duration, boolean live, int numberOfViewers) {
        this.duration = duration;
        this.live = live;
        this.numberOfViewers = numberOfViewers;
    }

    /**
     * Reads long, byte, int in the same order writeToParcel writes them.
     */
    protected LiveStreamInfo(Parcel in) {
        duration = in.readLong();
        // Parcel has no boolean field here, so the flag is stored as a byte, and any nonzero byte
        // reads as true.
        live = in.readByte() != 0;
        numberOfViewers = in.readInt();
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Stores the value as given; LiveArtist clamps negatives to 0 before calling this.
     */
    public void setNumberOfViewers(int numberOfViewers) {
        this.numberOfViewers = numberOfViewers;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getNumberOfViewers() {
        return numberOfViewers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(duration);
        // Writes 1 for live and 0 otherwise, matching the byte check in the Parcel constructor.
        dest.writeByte((byte) (live ? 1 : 0));
        dest.writeInt(numberOfViewers);
    }

    public static final Creator<LiveStreamInfo> CREATOR = new Creator<LiveStreamInfo>() {
        @Override
        public LiveStreamInfo createFromParcel(Parcel in) {
            return new LiveStreamInfo(in);
        }

        @Override
        public LiveStreamInfo[] newArray(int size) {
            return new LiveStreamInfo[size];
        }
    };
}
