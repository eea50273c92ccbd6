package live.kindo.app.sections.login;

import android.content.Context;
import android.databinding.BaseObservable;

/**
 * View model of the login screen.
 */

public class LoginViewModel extends BaseObservable {

    private Context context;

    /**
     * LoginActivity passes itself here, so this model keeps a reference to the activity.
     */
    public LoginViewModel(Context context) {
        this.context = context;
    }

}
