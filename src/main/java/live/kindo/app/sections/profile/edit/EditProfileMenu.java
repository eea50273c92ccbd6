/*
 * One row of the edit profile list: a title, current value, placeholder text, optional icon, an
 * optional intent for the screen that edits it, and whether an arrow is shown. It implements
 * Parcelable so a row can travel in a Bundle, and it carries Gson field names too.
 */
package live.kindo.app.sections.profile.edit;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EditProfileMenu implements Parcelable{

    @SerializedName("title")
    public String title;

    @SerializedName("value")
    public String value;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("imgIcon")
    public int imgIcon;

    /**
     * A null intent marks a row as read-only, which the activity checks before starting anything.
     */
    @SerializedName("intent")
    public Intent intent;

    @SerializedName("showArrow")
    public boolean showArrow;

    public EditProfileMenu() {
    }

    public EditProfileMenu(String title, String value, String placeholder, Intent intent, boolean showArrow) {
        this.title = title;
        this.value = value;
        this.placeholder = placeholder;
        this.intent = intent;
        this.showArrow = showArrow;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (title, value, placeholder,
     * icon, intent, arrow flag), so both methods must change together.
     */
    protected EditProfileMenu(Parcel in) {
        title = in.readString();
        value = in.readString();
        placeholder = in.readString();
        imgIcon = in.readInt();
        intent = in.readParcelable(Intent.class.getClassLoader());
        // The boolean travels as one byte, where 1 is true and 0 is false.
        showArrow = in.readByte() != 0;
    }

    public static final Creator<EditProfileMenu> CREATOR = new Creator<EditProfileMenu>() {
        @Override
        public EditProfileMenu createFromParcel(Parcel in) {
            return new EditProfileMenu(in);
        }

        @Override
        public EditProfileMenu[] newArray(int size) {
            return new EditProfileMenu[size];
        }
    };

    /**
     * True for both null and "", so a view can treat a missing value and an empty one alike.
     */
    public boolean isValueEmpty() {
        return (value == null || value.length() == 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "EditProfileMenu{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", placeholder='" + placeholder + '\'' +
                ", imgIcon=" + imgIcon +
                ", intent=" + intent +
                ", showArrow=" + showArrow +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(placeholder);
        dest.writeInt(imgIcon);
        // Nested Parcelable write; the constructor reads it back with Intent's class loader.
        dest.writeParcelable(intent, flags);
        dest.writeByte((byte) (showArrow ? 1 : 0));
    }
}
