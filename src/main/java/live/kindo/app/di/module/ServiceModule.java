/*
 * Dagger module that builds the storage helpers from one Context: Prefs, ConnectivityChecker and
 * NotificationSettings. NotificationSettings is built on the Prefs binding, so Dagger must provide
 * Prefs first.
 */
package live.kindo.app.di.module;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import live.kindo.app.storage.ConnectivityChecker;
import live.kindo.app.storage.NotificationSettings;
import live.kindo.app.storage.Prefs;

@Module
public class ServiceModule {

    /**
     * Used by Prefs and ConnectivityChecker; NotificationSettings gets no Context.
     */
    private Context context;

    public ServiceModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Prefs providePrefs() {
        return new Prefs(context);
    }

    @Provides
    @Singleton
    ConnectivityChecker provideConnectivityChecker() {
        return new ConnectivityChecker(context);
    }

    @Provides
    @Singleton
    NotificationSettings provideNotificationSettings(Prefs prefs) {
        return new NotificationSettings(prefs);
    }
}
