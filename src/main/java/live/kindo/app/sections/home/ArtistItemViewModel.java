/*
 * Turns one LiveArtist into the strings a list row binds to: owner full name, hashtag line, viewer
 * count, thumbnail and avatar. The constructor works out every value once, and the setters for
 * name, count, tags and thumbnail raise change notifications so bound views refresh.
 */
package live.kindo.app.sections.home;

import android.databinding.BaseObservable;

import java.util.List;

import live.kindo.app.sections.model.LiveArtist;

public class ArtistItemViewModel extends BaseObservable {
    private String displayName;
    private String tags;
    private String viewerCount;
    private String avatar;
    private String thumbnail;

    public ArtistItemViewModel(LiveArtist liveArtist) {
        List<String> hashTagList = liveArtist.getHashtags();
        String hashtags = "";
        // Adds "#" where it is missing and ends each tag with a space, so ["music", "#live"]
        // becomes "#music #live " with a trailing space.
        for (String tag : hashTagList) {
            hashtags = hashtags + (tag.startsWith("#") ? tag : "#" + tag) + " ";
        }

        // An empty hashtag list leaves the string empty, so the title is shown in its place.
        if(hashtags.length() <= 0) {
            hashtags = liveArtist.getTitle();
        }

        // Joins the owner's first and last name with one space.
        this.setDisplayName(liveArtist.getOwner().getFirstName() + " " + liveArtist.getOwner().getLastName());
        this.setTags(hashtags);
        this.setThumbnail(liveArtist.getLocation());
        this.setViewerCount(liveArtist.getNumberOfViewers());
        this.setAvatar(liveArtist.getOwner().getAvatarURL());
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        notifyPropertyChanged(37);
    }

    public String getViewerCount() {
        return viewerCount;
    }

    public void setViewerCount(int viewerCount) {
        // Kept as text for binding, so 1200 viewers becomes "1200".
        this.viewerCount = Integer.toString(viewerCount);
        notifyPropertyChanged(68);
    }

    public void setTags(String tags) {
        this.tags = tags;
        notifyPropertyChanged(23);
    }

    public String getTags() {
        return tags;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        notifyPropertyChanged(35);
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}
