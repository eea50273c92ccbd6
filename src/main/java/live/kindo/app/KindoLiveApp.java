/*
 * In onCreate, builds the app's Dagger component from four modules, each given the application
 * itself, and a CacheManager pointing at "kindoimgs" under the app's cache directory. Both getters
 * return null if called before onCreate has run. isAnimationEnabled makes a new ViewAnimator on
 * every call instead of keeping one.
 */
package live.kindo.app;

import android.app.Application;

import java.io.File;

import live.kindo.app.di.AppComponent;
import live.kindo.app.di.DaggerAppComponent;
import live.kindo.app.di.module.ContextModule;
import live.kindo.app.di.module.NetworkModule;
import live.kindo.app.di.module.ServiceModule;
import live.kindo.app.di.module.WowzaModule;
import live.kindo.app.storage.ViewAnimator;

/**
 * Holds the one AppComponent, so its singletons are shared by every screen.
 */
public class KindoLiveApp extends Application {

    private AppComponent appComponent;
    private CacheManager cacheManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .setNetworkModule(new NetworkModule(this))
                .setServiceModule(new ServiceModule(this))
                .setContextModule(new ContextModule(this))
                .setWowzaModule(new WowzaModule(this))
                .build();
        // The directory of Glide's InternalCacheDiskCacheFactory in CustomGlideModule.
        cacheManager = new CacheManager(new File(getCacheDir(), "kindoimgs"));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public CacheManager getCacheManager() {
        return cacheManager;
    }

    public boolean isAnimationEnabled() {
        return new ViewAnimator(this).isAnimationEnabled();
    }

    /**
     * Holds only the folder. Its constructor is package-private, so only code in live.kindo.app
     * can create one; the app creates it once, in onCreate.
     */
    public static class CacheManager {

        private File cacheDirectory;

        CacheManager(File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
        }

        public File getCacheDirectory() {
            return cacheDirectory;
        }
    }
}
