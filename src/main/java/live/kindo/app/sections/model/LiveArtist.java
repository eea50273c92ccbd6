/*
 * Live channel as shown in lists, filled from JSON by Gson and passed between Android components
 * as a Parcelable. Nested stream info, owner, chat and view objects are also Parcelable, so the
 * whole tree is written and rebuilt in one pass. The viewer count lives inside LiveStreamInfo, and
 * this class reads and sets it only through that object.
 */
package live.kindo.app.sections.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveArtist implements Parcelable {

    /**
     * Gson fills this from the JSON key "view", not from the field name.
     */
    @SerializedName("view")
    private ProviderView providerView;

    private String _id;

    private String title;

    private List<String> hashtags;

    private String category;

    private LiveStreamInfo streamInfo;

    private String location;

    private String status;

    private LiveChat chat;

    private LiveOwner owner;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order without
     * the other mixes up the values. Each nested object is read with its own class loader so
     * Android can rebuild its type.
     */
    protected LiveArtist(Parcel in) {
        _id = in.readString();
        title = in.readString();
        category = in.readString();
        location = in.readString();
        streamInfo = in.readParcelable(LiveStreamInfo.class.getClassLoader());
        hashtags = in.createStringArrayList();
        status = in.readString();
        owner = in.readParcelable(LiveOwner.class.getClassLoader());
        chat = in.readParcelable(LiveChat.class.getClassLoader());
        providerView = in.readParcelable(ProviderView.class.getClassLoader());
    }

    public String getId() {
        return _id;
    }

    /**
     * Negative counts are stored as 0, for example -3 becomes 0. If there is no stream info the
     * call does nothing and the count is lost.
     */
    public void setNumberOfViewers(int numberOfViewers) {
        if (getStreamInfo() != null)
            getStreamInfo().setNumberOfViewers(Math.max(numberOfViewers, 0));
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getLocation() {
        return location;
    }

    public LiveStreamInfo getStreamInfo() {
        return streamInfo;
    }

    public List<String> getHashtags() {
        return hashtags;
    }

    public String getStatus() {
        return status;
    }

    public LiveOwner getOwner() {
        return owner;
    }

    public ProviderView getProviderView() {
        return providerView;
    }

    public LiveChat getChat() {
        return chat;
    }

    /**
     * Returns 0 when there is no stream info, matching the setter, which ignores the value in that
     * case.
     */
    public int getNumberOfViewers() {
        return getStreamInfo() == null ? 0 : getStreamInfo().getNumberOfViewers();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(category);
        dest.writeString(location);
        dest.writeParcelable(streamInfo, flags);
        dest.writeStringList(hashtags);
        dest.writeString(status);
        dest.writeParcelable(owner, flags);
        dest.writeParcelable(chat, flags);
        dest.writeParcelable(providerView, flags);
    }

    /**
     * Android uses this creator to rebuild LiveArtist instances and arrays from a Parcel.
     */
    public static final Creator<LiveArtist> CREATOR = new Creator<LiveArtist>() {
        @Override
        public LiveArtist createFromParcel(Parcel in) {
            return new LiveArtist(in);
        }

        @Override
        public LiveArtist[] newArray(int size) {
            return new LiveArtist[size];
        }
    };
}
