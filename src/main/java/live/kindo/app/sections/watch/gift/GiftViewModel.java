/*
 * Bindable title, subtitle and price text. Each setter stores its value and notifies the binding,
 * and the constructor sets all three through those setters.
 */
package live.kindo.app.sections.watch.gift;

import android.databinding.BaseObservable;

public class GiftViewModel extends BaseObservable {

    private String title;
    private String subtitle;
    private String priceText;

    public GiftViewModel(String title, String subtitle, String priceText) {
        // Notifications sent from the constructor reach no one, because nothing can register
        // before the object exists.
        setTitle(title);
        setSubtitle(subtitle);
        setPriceText(priceText);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(50);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(37);

    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
        notifyPropertyChanged(49);

    }
}
