/*
 * Exposes a mutable UserProfile to the profile layout through data binding. The getters read
 * straight from that UserProfile. Each setter writes one field and then raises that property's
 * change, so the views bound to the matching getter refresh.
 */
package live.kindo.app.sections.profile;

import android.content.Context;
import android.databinding.BaseObservable;

import live.kindo.app.R;

// The numbers passed to notifyPropertyChanged are the generated binding property ids.
public class ProfileViewModel extends BaseObservable {
    /**
     * Used only to read the level format resource; ProfileActivity passes the application context.
     */
    public Context context;
    public UserProfile profile;

    public ProfileViewModel(Context context, UserProfile profileData) {
        this.profile = profileData;
        this.context = context;
    }

    public String getImgUrl() {
        return profile.imgUrl;
    }

    public int getFollowers() {
        return profile.followers;
    }

    public String getName() {
        return profile.name;
    }

    public String getLevelText() {
        // Builds the text on every read by putting the level string into the profile_level_format
        // resource, so the value shown comes from setLevel.
        return String.format(context.getResources().getString(R.string.profile_level_format), profile.level);
    }

    public String getLocationName() {
        return profile.locationName;
    }

    public String getBio() {
        return profile.bio;
    }

    public String getUserId() {
        return profile.userId;
    }

    public int getFriends() {
        return profile.friends;
    }

    /**
     * The setters change the UserProfile given to the constructor, so any other holder of that
     * object sees the new values.
     */
    public void setImgUrl(String imgUrl) {
        this.profile.imgUrl = imgUrl;
        notifyPropertyChanged(29);
    }

    public void setFriends(int friends) {
        profile.friends = friends;
        notifyPropertyChanged(19);
    }

    public void setBio(String bio) {
        profile.bio = bio;
        notifyPropertyChanged(3);
    }

    public void setLocationName(String locationName) {
        profile.locationName = locationName;
        notifyPropertyChanged(36);
    }

    public void setFollowers(int followers) {
        profile.followers = followers;
        notifyPropertyChanged(17);
    }

    public void setName(String name) {
        profile.name = name;
        notifyPropertyChanged(37);
    }

    public void setLevel(String level) {
        profile.level = level;
        notifyPropertyChanged(31);
    }

    public void setUserId(String userId) {
        this.profile.userId = userId;
        notifyPropertyChanged(60);
    }
}
