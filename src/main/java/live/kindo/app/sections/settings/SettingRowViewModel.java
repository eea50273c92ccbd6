package live.kindo.app.sections.settings;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.annotation.StringRes;
import android.view.View;

/**
 * Observable state for one settings row. Title, subtitle and icon use INVISIBLE and keep their
 * space, while the arrow and badge use GONE.
 */
public class SettingRowViewModel extends BaseObservable {
    private Context context;
    private String title;
    private String subtitle;

    private int iconRes;

    private boolean titleVisible;
    private boolean subtitleVisible;
    private boolean iconVisible;
    private boolean clickable;
    private boolean arrowVisible;
    private boolean badgeVisible;

    /**
     * The title starts empty and hidden. Callers set the text later, as SettingsActivity does for
     * the clean cache row.
     */
    public SettingRowViewModel(Context context, @StringRes int titleRes) {
        this.context = context;
        setIconRes(titleRes);
        setTitle("");
        setIconVisible(false);
        setBadgeVisible(false);
        if (title == null || title.length() == 0) {
            setTitleVisible(false);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * title must not be null, because length() is read. A non-empty title turns visibility on, but
     * an empty one never turns it off.
     */
    public void setTitle(String title) {
        this.title = title;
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

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        notifyPropertyChanged(52);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(54);
    }

    public void setSubtitleVisible(boolean subtitleVisible) {
        this.subtitleVisible = subtitleVisible;
        notifyPropertyChanged(1);
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
        notifyPropertyChanged(56);
    }

    public int getSubtitleVisibility() {
        return subtitleVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        notifyPropertyChanged(55);
    }

    public int getIconVisibility() {
        return iconVisible ? View.VISIBLE : View.INVISIBLE;
    }

    public void setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
        notifyPropertyChanged(26);
    }

    public void setBadgeVisible(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
        notifyPropertyChanged(53);
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getArrowVisibility() {
        return arrowVisible ? View.VISIBLE : View.GONE;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public int getBadgeVisibility() {
        return badgeVisible ? View.VISIBLE : View.GONE;
    }
}
