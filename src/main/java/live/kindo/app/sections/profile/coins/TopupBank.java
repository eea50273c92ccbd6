/*
 * Plain holder for one top-up provider row: an icon drawable resource id, display texts and an
 * optional Intent, read by BankListAdapter and the two coin activities.
 */
package live.kindo.app.sections.profile.coins;

import android.content.Intent;

public class TopupBank {

    /**
     * Drawable resource id passed straight to setImageResource.
     */
    public int imgIcon;
    /**
     * Compared in click handling, so it must be non-null there.
     */
    public String name;
    public String description;
    public String textBadge;
    public Intent intent;

    public TopupBank() {
    }

    public TopupBank(int imgIcon, String name, String description, String textBadge, Intent intent) {
        this.imgIcon = imgIcon;
        this.name = name;
        this.description = description;
        this.textBadge = textBadge;
        this.intent = intent;
    }

    @Override
    public String toString() {
        return "TopupBank{" +
                "imgIcon=" + imgIcon +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", textBadge='" + textBadge + '\'' +
                ", intent=" + intent +
                '}';
    }
}
