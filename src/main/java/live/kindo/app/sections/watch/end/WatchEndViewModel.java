/*
 * Bindable state for the end screen, seeded from the LiveArtist in the constructor. After
 * construction only the viewer text and the timer change. Each of their setters notifies the
 * binding so the layout refreshes, and all other values stay fixed.
 */
package live.kindo.app.sections.watch.end;

import android.databinding.BaseObservable;

import live.kindo.app.sections.model.LiveArtist;
import live.kindo.app.storage.AppUtils;

public class WatchEndViewModel extends BaseObservable {

    private String channelId;
    private String username;
    private String fullName;
    private String channelTitle;
    private String viewersText;
    private String timerText;
    /**
     * Hours, minutes and seconds with two digits each, passed to AppUtils.formatDuration.
     */
    private final String TIME_FORMAT = "%02d:%02d:%02d";
    private String userId;
    private String avatarUrl;

    public WatchEndViewModel(LiveArtist item) {
        channelId = item.getId();
        username = item.getOwner().getFirstName();
        fullName = item.getOwner().getFirstName() + " " + item.getOwner().getLastName();
        channelTitle = item.getCategory();
        // Uses the same wording as the activity's showChannel, so the text reads alike before and
        // after server data arrives.
        viewersText = item.getNumberOfViewers() > 0 ? (item.getNumberOfViewers() + " Viewers") : "No Viewer";
        userId = item.getOwner().getId();
        avatarUrl = item.getOwner().getAvatarURL();
        // The timer starts at zero until showChannel supplies the real duration.
        setTimerText(0);
    }

    public String getUsername() {
        return username;
    }

    public void setTimerText(long duration) {
        timerText = AppUtils.formatDuration(duration, TIME_FORMAT);
        notifyPropertyChanged(13);
    }

    public void setViewersText(String viewersText) {
        this.viewersText = viewersText;
        notifyPropertyChanged(66);
    }

    public String getFullName() {
        return fullName;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getViewersText() {
        return viewersText;
    }

    public String getTimerText() {
        return timerText;
    }

    public String getUserId(){
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
