/*
 * Lets Glide fetch a UrlModel as an InputStream over OkHttp. The factory, registered in
 * CustomGlideModule, builds loaders that hold the shared call factory. Each request turns the
 * model's url into a GlideUrl that OkHttpStreamFetcher downloads.
 */
package live.kindo.app.custom.glide;

import android.content.Context;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;

public class UrlModelLoader implements ModelLoader<UrlModel, InputStream> {

    private final Call.Factory callFactory;

    public UrlModelLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(UrlModel model, int width, int height) {
        return new OkHttpStreamFetcher(callFactory, new GlideUrl(model.url));
    }

    public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<UrlModel, InputStream> {

        private final Call.Factory callFactory;

        public OkHttpUrlLoaderFactory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public ModelLoader<UrlModel, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            return new UrlModelLoader(callFactory);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

}
