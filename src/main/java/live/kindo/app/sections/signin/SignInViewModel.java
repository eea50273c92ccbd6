/*
 * Holds observable state for the sign-in layout: each setter stores its value, then notifies the
 * binding so views bound to that property read it again.
 */
package live.kindo.app.sections.signin;

import android.databinding.BaseObservable;

// The numbers passed to notifyPropertyChanged are the generated binding property ids.
public class SignInViewModel extends BaseObservable {

    String email;
    String password;
    /**
     * Starts false until SignInActivity's validation stream sets it from the form state.
     */
    boolean buttonEnabled = false;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(62);
    }

    public void setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
        notifyPropertyChanged(4);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(42);
    }

    public boolean getButtonEnabled() {
        return buttonEnabled;
    }
}
