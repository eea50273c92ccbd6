/*
 * Data for one profile menu row: a title, an icon resource, the Intent to start on a click and
 * badge text, all held in public fields.
 */
package live.kindo.app.sections.profile;

import android.content.Intent;

public class ProfileMenuItem {

    public int iconResId;
    public String title;
    /**
     * A null intent makes ProfileActivity show the title as a toast instead of starting a screen.
     */
    public Intent intent;
    public String badgeText;

    public ProfileMenuItem() {
    }

    public ProfileMenuItem(String title, int imgIcon, Intent intent, String textBadge) {
        this.title = title;
        this.iconResId = imgIcon;
        this.intent = intent;
        this.badgeText = textBadge;
    }

    @Override
    public String toString() {
        return "ProfileMenu{" +
                "title='" + title + '\'' +
                ", imgIcon=" + iconResId +
                ", intent=" + intent +
                ", textBadge='" + badgeText + '\'' +
                '}';
    }


}
