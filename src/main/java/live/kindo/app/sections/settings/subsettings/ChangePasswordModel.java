/*
 * Holds the old and new password typed on the change-password page. Its setters call no
 * notifyPropertyChanged, so bound views are not told of values set from code.
 */
package live.kindo.app.sections.settings.subsettings;

import android.databinding.BaseObservable;

public class ChangePasswordModel extends BaseObservable {

    private String oldPassword;
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
