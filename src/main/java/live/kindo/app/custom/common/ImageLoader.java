/*
 * Static helpers that start Glide loads into an ImageView, using the view's own context. The first
 * two keep the decoded, transformed result in the disk cache, and the second also shows a drawable
 * while loading. The rounded variant runs the image through CircleCropTransformation to get a
 * circular bitmap.
 */
package live.kindo.app.custom.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import live.kindo.app.custom.glide.CircleCropTransformation;

public class ImageLoader {

    public static void loadImage(ImageView imageView, String imgUrl) {
        Glide.with(imageView.getContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }


    /**
     * The same placeholder drawable is passed to both placeholder(...) and error(...).
     */
    public static void loadImageWithPlaceholder(ImageView imageView, String imgUrl,
                                                Drawable placeholder) {
        Glide.with(imageView.getContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }


    public static void loadRoundedImage(RoundedImageView imageView, String imgUrl,
                                        Drawable placeholder) {
        // No disk cache strategy is set here, unlike the two loaders above, and the circle crop
        // replaces any fitting Glide would otherwise apply.
        Glide.with(imageView.getContext())
                .load(imgUrl)
                .bitmapTransform(new Transformation[]{new CircleCropTransformation(imageView.getContext())})
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

}
