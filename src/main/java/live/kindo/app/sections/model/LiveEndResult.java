/*
 * Stream-end statistics passed between screens as a Parcelable: viewers, fans, beans, hearts,
 * three rank values and the stream duration. The values are set once, through the constructor or
 * the Parcel constructor, and then only read.
 */
package live.kindo.app.sections.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveEndResult implements Parcelable {

    private int totalViewers;

    private int newFans;

    private int newBeans;

    private int hearts;

    private int beanRanks;

    private int viewerRanks;

    private int fanRanks;

    private long duration;

    /**
     * All seven int arguments share one type, so a call with two of them swapped still compiles;
     * keep the order totalViewers, newFans, newBeans, hearts, beanRanks, viewerRanks, fanRanks,
     * then duration.
     */
    public LiveEndResult(int totalViewers, int newFans, int newBeans, int hearts, int beanRanks, int viewerRanks, int fanRanks, long duration) {
        this.totalViewers = totalViewers;
        this.newFans = newFans;
        this.newBeans = newBeans;
        this.hearts = hearts;
        this.beanRanks = beanRanks;
        this.viewerRanks = viewerRanks;
        this.fanRanks = fanRanks;
        this.duration = duration;
    }

    /**
     * Reads seven ints and then one long, in the same order writeToParcel writes them; duration
     * must stay last and be read with readLong.
     */
    protected LiveEndResult(Parcel in) {
        totalViewers = in.readInt();
        newFans = in.readInt();
        newBeans = in.readInt();
        hearts = in.readInt();
        beanRanks = in.readInt();
        viewerRanks = in.readInt();
        fanRanks = in.readInt();
        duration = in.readLong();
    }

    public int getTotalViewers() {
        return totalViewers;
    }

    public int getNewFans() {
        return newFans;
    }

    public int getNewBeans() {
        return newBeans;
    }

    public int getHearts() {
        return hearts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalViewers);
        dest.writeInt(newFans);
        dest.writeInt(newBeans);
        dest.writeInt(hearts);
        dest.writeInt(beanRanks);
        dest.writeInt(viewerRanks);
        dest.writeInt(fanRanks);
        dest.writeLong(duration);
    }

    /**
     * Android uses this creator to rebuild LiveEndResult instances from a Parcel.
     */
    public static final Creator<LiveEndResult> CREATOR = new Creator<LiveEndResult>() {
        @Override
        public LiveEndResult createFromParcel(Parcel in) {
            return new LiveEndResult(in);
        }

        @Override
        public LiveEndResult[] newArray(int size) {
            return new LiveEndResult[size];
        }
    };

    public int getBeanRanks() {
        return beanRanks;
    }

    public int getViewerRanks() {
        return viewerRanks;
    }

    public int getFanRanks() {
        return fanRanks;
    }

    public long getDuration() {
        return duration;
    }
}
