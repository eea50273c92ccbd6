/*
 * Wraps one LiveComment for a chat row by copying its profile picture, name and comment text into
 * observable fields. The constructor goes through the setters, so each value also fires
 * notifyPropertyChanged with its numeric property id. Later setter calls refresh the bound row the
 * same way.
 */
package live.kindo.app.sections.watch;

import android.databinding.BaseObservable;

import live.kindo.app.sections.model.LiveComment;

public class CommentViewModel extends BaseObservable {
    private String profile;
    private String sender;
    private String message;

    public CommentViewModel(LiveComment comment) {
        setProfile(comment.getProfilePicture());
        setSender(comment.getName());
        setMessage(comment.getComment());
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
        notifyPropertyChanged(47);
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
        notifyPropertyChanged(37);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(10);
    }
}
