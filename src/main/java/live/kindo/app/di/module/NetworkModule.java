/*
 * Dagger module that builds the networking objects from one Context, each scoped @Singleton.
 * Results feed each other as parameters: cache directory to "http" folder to Cache, Cache and
 * interceptors to three OkHttpClients told apart by @Named, client and Gson to Retrofit, and
 * Retrofit to NetworkService to NetworkCalls. PubNub stands apart and reads only string resources.
 */
package live.kindo.app.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;

import java.io.File;
import java.util.UUID;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import live.kindo.app.R;
import live.kindo.app.network.AuthInterceptor;
import live.kindo.app.network.NetworkCalls;
import live.kindo.app.network.NetworkService;
import live.kindo.app.storage.Prefs;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP clients, Retrofit and PubNub, set up from the settings in res/values/settings.xml.
 */
@Module
public class NetworkModule {

    private Context context;

    public NetworkModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideLoggingInterceptor() {
        // BASIC logs each request line and response status with timing, but no headers, so the
        // Authorization value added by AuthInterceptor does not appear in the log.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    @Provides
    @Singleton
    AuthInterceptor provideAuthInterceptor(Prefs prefs) {
        return new AuthInterceptor(prefs);
    }

    @Provides
    @Singleton
    @Named("cacheDir")
    File provideCacheDir() {
        return context.getCacheDir();
    }

    @Provides
    @Singleton
    @Named("cacheFile")
    File provideCacheFile(@Named("cacheDir") File cacheDir) {
        // Names a subfolder "http" under the cache directory; the File is only a path, and the
        // folder is not created here.
        return new File(cacheDir, "http");
    }

    @Provides
    @Singleton
    Cache provideCache(@Named("cacheFile") File cacheFile) {
        // 10 * 1024 * 1024 = 10,485,760 bytes is the most OkHttp keeps in this folder before it
        // evicts older entries.
        return new Cache(cacheFile, 10 * 1024 * 1024);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
                                     AuthInterceptor authInterceptor, Cache cache) {
        // Application interceptors run in the order they are added, so the Authorization header is
        // set before the logging interceptor sees the request.
        return new OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // Calls provideRetrofitBuilder directly rather than through Dagger, so the builder gets
        // this method's unqualified client, the one with AuthInterceptor, instead of the
        // @Named("cachedOkHttpClient") one. It also gets a fresh builder each time, and the base
        // URL then comes from the api_base_url string.
        return provideRetrofitBuilder(client, gson)
                .baseUrl(context.getString(R.string.api_base_url))
                .build();
    }

    @Provides
    @Singleton
    NetworkService provideNetworkService(Retrofit retrofit) {
        return retrofit.create(NetworkService.class);
    }

    @Provides
    @Singleton
    NetworkCalls provideNetworkCalls(NetworkService networkService) {
        return new NetworkCalls(networkService);
    }

    @Provides
    @Singleton
    PubNub providePubNub() {
        PNConfiguration configuration = new PNConfiguration();
        configuration.setOrigin(context.getString(R.string.pubnub_origin));
        configuration.setSecure(false);
        configuration.setPublishKey(context.getString(R.string.pubnub_publish_key));
        configuration.setSubscribeKey(context.getString(R.string.pubnub_subscribe_key));
        // A fresh random UUID is made each time this method runs, so the PubNub identity is not
        // tied to the signed-in user.
        configuration.setUuid(UUID.randomUUID().toString());
        return new PubNub(configuration);
    }

    @Provides
    @Singleton
    @Named("cachedOkHttpClient")
    OkHttpClient provideCachedOkHttpClient(HttpLoggingInterceptor loggingInterceptor, Cache cache) {
        // Same as provideOkHttpClient but without AuthInterceptor.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build();
    }

    @Provides
    @Singleton
    @Named("retrofitEmptyUrl")
    Retrofit.Builder provideRetrofitBuilder(@Named("cachedOkHttpClient") OkHttpClient client,
                                            Gson gson) {
        // No base URL is set, so a caller must add baseUrl() before build(); build() throws
        // IllegalStateException without one.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    @Provides
    @Singleton
    @Named("glideNonCachedNonAuthenticatedOkHttp3Client")
    OkHttpClient provideGlideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
    }
}
