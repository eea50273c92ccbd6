/*
 * Backs one settings row with data binding. Each setter stores its value and calls
 * notifyPropertyChanged so bound views update, and the get...Visibility methods turn boolean flags
 * into View constants for the layout. The constructor stores the title resource, starts with an
 * empty title, and hides the switch, spinner and title. After that, setTitle controls title
 * visibility.
 */
package live.kindo.app.sections.settings;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.annotation.StringRes;
import android.view.View;

/**
 * Observable state for one settings row. Title, icon and switch use INVISIBLE and keep their
 * space, while the arrow and spinner use GONE.
 */
public class SettingRowViewModel extends BaseObservable {
    private Context context;
    private String title;
    private String subtitle;

    private int titleRes;

    /**
     * All flags start false, so the icon and arrow stay hidden until their setters are called.
     */
    private boolean titleVisible;
    private boolean iconVisible;
    private boolean switchVisible;
    private boolean checked;
    private boolean arrowVisible;
    private boolean spinnerVisible;

    public SettingRowViewModel(Context context, @StringRes int titleRes) {
        this.context = context;
        setTitleRes(titleRes);
        setTitle("");
        setSwitchVisible(false);
        setSpinnerVisible(false);
        // setTitle("") has just run, so the title is empty here and every new row starts with its
        // title hidden.
        if (title == null || title.length() == 0) {
            setTitleVisible(false);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // A non-empty title makes the title visible. An empty one leaves the flag unchanged, so it
        // never hides a title already shown. A null title throws a NullPointerException here.
        if (this.title.length() > 0) {
            setTitleVisible(true);
        }
        notifyPropertyChanged(57);
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        notifyPropertyChanged(6);
    }

    public int getTitleVisibility() {
        return titleVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        notifyPropertyChanged(52);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(54);
    }

    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
        notifyPropertyChanged(1);
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setSwitchVisible(boolean switchVisible) {
        this.switchVisible = switchVisible;
        notifyPropertyChanged(56);
    }

    public int getIconVisibility() {
        return iconVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(55);
    }

    public int getSwitchVisibility() {
        return switchVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public void setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
        notifyPropertyChanged(26);
    }

    public void setSpinnerVisible(boolean spinnerVisible) {
        this.spinnerVisible = spinnerVisible;
        notifyPropertyChanged(53);
    }

    public boolean isChecked() {
        return checked;
    }

    public int getArrowVisibility() {
        return arrowVisible ? View.VISIBLE : View.GONE;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public int getSpinnerVisibility() {
        return spinnerVisible ? View.VISIBLE : View.GONE;
    }
}
