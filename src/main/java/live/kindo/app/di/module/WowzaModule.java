package live.kindo.app.di.module;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lanteza.gocoder.sdk.api.WowzaGoCoder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import live.kindo.app.R;

/**
 * Initialises the streaming SDK with the licence key setting. The SDK gives null when it refuses
 * the key; WowzaGoCoder.getLastError() then says why.
 */
@Module
public class WowzaModule {

    private Context context;

    public WowzaModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    @Nullable
    WowzaGoCoder provideWowzaGoCoder() {
        return WowzaGoCoder.init(context, context.getString(R.string.wowza_license_key));
    }
}
