/*
 * Holds the artist header's display state for data binding: view count, name, views text, avatar,
 * bio and the followed and liked flags. The constructor runs the setters, so initial values get
 * the same truncation and change notifications as later updates. Each setter stores its value and
 * calls notifyPropertyChanged with a numeric property id. The two visibility getters turn the
 * boolean flags into View visibility constants for the layout.
 */
package live.kindo.app.sections.watch;

import android.databinding.BaseObservable;
import android.view.View;

import live.kindo.app.storage.AppUtils;

public class ArtistHeaderViewModel extends BaseObservable {
    private int viewCount;
    private String viewsText;
    private String name, avatar, bio;
    private boolean followed, liked;

    public ArtistHeaderViewModel(int viewCount, String name, String viewsText, String avatar, String bio) {
        setViewCount(viewCount);
        setName(name);
        setViewsText(viewsText);
        setAvatar(avatar);
        setBio(bio);
    }

    /**
     * Converts the int to text for binding, so 42 becomes "42".
     */
    public String getViewCount() {
        return String.valueOf(viewCount);
    }

    public void setName(String name) {
        // The name is stored through AppUtils.truncate with a limit of 10.
        this.name = AppUtils.truncate(name, 10);
        notifyPropertyChanged(37);
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        notifyPropertyChanged(9);
    }

    public String getName() {
        return name;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
        notifyPropertyChanged(22);
    }

    public void setViewsText(String viewsText) {
        this.viewsText = viewsText;
        notifyPropertyChanged(66);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        notifyPropertyChanged(67);
    }

    public String getViewsText() {
        return viewsText;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(46);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setBio(String bio) {
        this.bio = bio;
        notifyPropertyChanged(8);
    }

    public String getBio() {
        return bio;
    }

    public int getFollowVisibility() {
        return followed ? View.VISIBLE : View.GONE;
    }

    public int getLikeVisibility() {
        return liked ? View.VISIBLE : View.GONE;
    }
}
