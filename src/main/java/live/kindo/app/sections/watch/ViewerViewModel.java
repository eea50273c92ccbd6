/*
 * Observable title, subtitle and image URL for one viewer entry. The constructor routes the three
 * values through their setters, so each value is stored and announced with notifyPropertyChanged
 * and its numeric property id, the same way later updates are.
 */
package live.kindo.app.sections.watch;

import android.databinding.BaseObservable;

public class ViewerViewModel extends BaseObservable {
    private String title, subtitle;
    private String imageUrl;

    public ViewerViewModel(String title, String subtitle, String imageUrl) {
        setTitle(title);
        setSubtitle(subtitle);
        setImageUrl(imageUrl);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(46);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(37);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(30);
    }
}
