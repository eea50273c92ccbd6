/*
 * Holds header text and image URLs for one LiveArtist, filled once in the constructor from the
 * artist and its owner.
 */
package live.kindo.app.sections.settings;

import android.databinding.BaseObservable;

import live.kindo.app.sections.model.LiveArtist;

/**
 * The ViewModel class for the Artist object.
 */
public class ArtistHeaderViewModel extends BaseObservable {
    /**
     * The setters store values without calling notifyPropertyChanged, so changes made after
     * binding do not refresh bound views.
     */
    private String username;
    private String level;
    private String fullName;
    private String avatarUrl;
    private String bannerUrl;

    public String getLevel() {
        return level;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullName() {
        return fullName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * C'tor
     *
     * @param artist the artist object.
     */
    public ArtistHeaderViewModel(LiveArtist artist) {
        // Needs an artist with a non-null owner; otherwise this first call throws a
        // NullPointerException.
        setUsername(artist.getOwner().getFirstName());
        // Every artist gets the same fixed level text.
        setLevel("Lv 15");
        setAvatarUrl(artist.getStatus());
        setBannerUrl(artist.getLocation());
        // For example, first name "Ana" and last name "Ruiz" give "Ana Ruiz"; a null last name
        // gives "Ana null".
        setFullName(artist.getOwner().getFirstName() + " " + artist.getOwner().getLastName());
    }
}
