/*
 * Holds bindable state for the live chat screen: title, subtitle and location text, two visibility
 * values and three flags. Each setter stores its value and then notifies data binding with a fixed
 * property id, so bound views read the getter again.
 */
package live.kindo.app.sections.live;

import android.databinding.BaseObservable;
import android.view.View;

public class LiveChatViewModel extends BaseObservable {
    private String location;
    private String title;
    private String subtitle;

    private boolean enabled = false;
    private int profileVisibility = View.VISIBLE;
    private int visibility = View.VISIBLE;

    private boolean loaded = false;
    private boolean live = false;

    public String getTitle() {
        return title;
    }

    /**
     * The live, enabled and loaded setters all notify the same id, so a view bound to that id sees
     * a change to any of the three flags that make up isReady().
     */
    public void setLive(Boolean live) {
        this.live=live;
        notifyPropertyChanged(5);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(34);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(5);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setProfileVisibility(int profileVisibility) {
        this.profileVisibility = profileVisibility;
        notifyPropertyChanged(11);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(33);
    }

    public void setVisibility(boolean visible) {
        // Maps true to View.VISIBLE and false to View.GONE, so a hidden view also gives up its
        // layout space.
        this.visibility = (visible) ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(7);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
        notifyPropertyChanged(32);
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        notifyPropertyChanged(5);
    }

    /**
     * True only after all three flags are true. For example, enabled and loaded but not live still
     * gives false.
     */
    public boolean isReady() {
        return (enabled && loaded && live);
    }

    public int getProfileVisibility() {
        return profileVisibility;
    }

    public int getVisibility() {
        return visibility;
    }
}
