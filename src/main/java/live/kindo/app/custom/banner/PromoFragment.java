/*
 * Shows one banner image as a single carousel page. newInstance stores the banner and the page
 * settings as parcelable arguments, and onCreate reads them back and logs and throws when either
 * is missing. Once the view exists and the activity is not finishing, the image is loaded through
 * Glide, with optional placeholder and error drawables. onDestroy clears the listener and the
 * image's click listener before the base class drops its handler posts.
 */
package live.kindo.app.custom.banner;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import live.kindo.app.R;
import live.kindo.app.base.BaseFragment;
import live.kindo.app.logging.ErrorLogger;

public class PromoFragment extends BaseFragment {

    private static final String TAG = PromoFragment.class.getSimpleName();
    private Banner banner;
    private Settings settings;
    private PromoCallback listener;

    private ImageView imageView;
    private long startTime;

    /**
     * Arguments are used instead of constructor fields because they survive the fragment being
     * recreated. The keys must match the ones read in onCreate.
     */
    public static PromoFragment newInstance(Banner banner, Settings settings) {
        PromoFragment fragment = new PromoFragment();
        Bundle args = new Bundle();
        args.putParcelable("PromoFragment.Banner", banner);
        args.putParcelable("PromoFragment.Settings", settings);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when the banner url is null or empty, so such a page stays blank and gets no
     * click listener.
     */
    private void loadImage(View rootView) {
        startTime = System.currentTimeMillis();
        imageView = (ImageView) rootView.findViewById(R.id.img_promo_item);

        if (!TextUtils.isEmpty(banner.url)) {
            DrawableTypeRequest<String> request = Glide.with(getContext())
                    .load(banner.url);
            // RESULT caches the decoded, transformed image on disk rather than the source
            // download.
            request.diskCacheStrategy(DiskCacheStrategy.RESULT);
            // -1 means no drawable. This matches Settings.DEFAULT, which uses -1 for both.
            if (settings.placeholderResId != -1) {
                request.placeholder(settings.placeholderResId);
            }
            if (settings.errorResId != -1) {
                request.error(settings.errorResId);
            }
            request.into(imageView);

            // The click listener is set or cleared on every load, so the view never keeps a
            // listener from an earlier banner.
            if (banner.intent != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        banner.intent.getComponent();
                    }
                });
            } else {
                imageView.setOnClickListener(null);
            }

        }
    }

    public PromoFragment setListener(PromoCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values come from the bundle written by newInstance. getArguments is assumed
        // non-null here, so creating the fragment without newInstance fails at this point.
        banner = getArguments().getParcelable("PromoFragment.Banner");
        settings = getArguments().getParcelable("PromoFragment.Settings");

        // Missing arguments are logged through ErrorLogger before the exception is rethrown, so
        // the failure is recorded even if the crash is caught higher up.
        if (banner == null || settings == null) {
            IllegalStateException e = new IllegalStateException("PromoFragment.Banner and PromoFragment.Settings are required arguments for PromoFragment");
            ErrorLogger.logError(TAG, e);
            throw e;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promo, container, false);
    }

    @Override
    public void onDestroy() {
        // Listeners are cleared before super.onDestroy, which is where the base class removes its
        // handler posts.
        setListener(null);

        if (imageView != null) {
            imageView.setOnClickListener(null);
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skips image loading when the fragment is detached or its activity is finishing, since
        // Glide needs a live context.
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadImage(view);
        }
    }

    public interface PromoCallback {
    }

    /**
     * Parcelable holder for the two drawable ids passed to every page. -1 in either field disables
     * that drawable.
     */
    public static class Settings implements Parcelable {

        public static final Settings DEFAULT = new Settings(-1, -1);

        public final int placeholderResId;
        public final int errorResId;

        public Settings(int placeholderResId, int errorResId) {
            this.placeholderResId = placeholderResId;
            this.errorResId = errorResId;
        }

        /**
         * Must read the fields in the order writeToParcel writes them: placeholder first, then
         * error.
         */
        protected Settings(Parcel in) {
            placeholderResId = in.readInt();
            errorResId = in.readInt();
        }

        public static final Creator<Settings> CREATOR = new Creator<Settings>() {
            @Override
            public Settings createFromParcel(Parcel in) {
                return new Settings(in);
            }

            @Override
            public Settings[] newArray(int size) {
                return new Settings[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(placeholderResId);
            dest.writeInt(errorResId);
        }
    }
}
