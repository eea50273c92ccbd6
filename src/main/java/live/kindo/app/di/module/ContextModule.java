/*
 * Dagger module that holds a Context and builds the @Singleton ViewAnimator from it.
 */
package live.kindo.app.di.module;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import live.kindo.app.storage.ViewAnimator;

@Module
public class ContextModule {

    private Context context;

    /**
     * This Context is the one ViewAnimator receives; it is stored as given.
     */
    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    ViewAnimator provideViewAnimator() {
        return new ViewAnimator(context);
    }
}
