/*
 * Observable splash model; token stays null unless assigned within this package.
 */
package live.kindo.app.sections.splash;

public class SplashViewModel extends android.databinding.BaseObservable{

    String token;

    public String getToken() {
        return token;
    }
}
