/*
 * Channel returned when a stream starts, with its id, owner, chat, view and broadcast server
 * settings.
 */
package live.kindo.app.sections.model;

import com.google.gson.annotations.SerializedName;

public class LiveChannel {

    @SerializedName("_id")
    private String id;

    private String title;

    private String category;

    private int numberOfViewers;

    private LiveChat chat;

    private LiveOwner owner;

    private ProviderView view;

    private ProviderBroadcast broadcast;

    public String getId() {
        return id;
    }

    /**
     * Stores the value as given, with no clamping; LiveArtist, by contrast, turns negatives into
     * 0.
     */
    public void setNumberOfViewers(int numberOfViewers) {

        this.numberOfViewers = numberOfViewers;

    }

    public LiveOwner getOwner() {
        return owner;
    }

    public LiveChat getChat() {
        return chat;
    }

    public int getNumberOfViewers() {
        return numberOfViewers;
    }

    public ProviderBroadcast getBroadcast() {
        return broadcast;
    }
}
