/*
 * Summary of a channel after its stream ends: the same channel data as LiveChannel, plus likes,
 * gold earned and new followers, of which only the counts and stream info are readable.
 */
package live.kindo.app.sections.model;

import com.google.gson.annotations.SerializedName;

public class EndChannel {

    /**
     * The JSON key "_id" is mapped onto this field by Gson.
     */
    @SerializedName("_id")
    private String id;

    private String title;

    private String category;

    private LiveChat chat;

    private LiveOwner owner;

    private ProviderView view;

    private ProviderBroadcast broadcast;

    private LiveStreamInfo streamInfo;

    private int likesCount;

    private int goldEarned;

    private int newFollowers;

    public LiveStreamInfo getStreamInfo() {
        return streamInfo;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getGoldEarned() {
        return goldEarned;
    }

    public int getNewFollowers() {
        return newFollowers;
    }
}
