/*
 * Glide module that moves Glide's network loading onto the app's OkHttpClient and sets a private
 * disk cache. registerComponents takes the client from the application's dependency component and
 * registers it for both plain GlideUrl models and UrlModel. applyOptions sizes the on-disk cache
 * in internal cache storage.
 */
package live.kindo.app.custom.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

import live.kindo.app.KindoLiveApp;
import live.kindo.app.di.AppComponent;
import live.kindo.app.logging.ErrorLogger;

import okhttp3.OkHttpClient;

public class CustomGlideModule implements GlideModule {


    @Override
    public void registerComponents(Context context, Glide glide) {
        AppComponent appComponent;
        try {
            KindoLiveApp app = (KindoLiveApp) context.getApplicationContext();
            appComponent = app.getAppComponent();
        } catch (ClassCastException e) {
            ErrorLogger.logError(getClass().getSimpleName(), e);
            throw e;
        }

        OkHttpClient client = appComponent.provideGlideOkHttpClient();

        // OkHttp Loader
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));

        // Url/OkHttp Loader
        glide.register(UrlModel.class, InputStream.class,
                new UrlModelLoader.OkHttpUrlLoaderFactory(client));

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Image disk memory size limit 30MB.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "kindoimgs", 31457280));
    }

}
