/*
 * Glide bitmap transformation that crops the centre square of an image and paints it as a circle.
 * transform sizes the square from the shorter edge and takes a target bitmap from Glide's shared
 * BitmapPool, or allocates one. It then fills a circle through a shader over the source, leaving
 * the corners unpainted. getId supplies the key that keeps these results apart from untransformed
 * ones in Glide's caches.
 */
package live.kindo.app.custom.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CircleCropTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;

    public CircleCropTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CircleCropTransformation(BitmapPool pool) {
        this.bitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();

        // Centring offsets: a 300x200 source gives size 200, x = 50 and y = 0, so the shader is
        // shifted 50 px left and the middle 200x200 block lands in the square. outWidth and
        // outHeight are not used.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        // Falls back to a new bitmap when get(...) returns null.
        if (squared == null) {
            squared = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(squared);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // Wrapped with the pool so the square can go back to it when released; the input resource
        // is not recycled here.
        return BitmapResource.obtain(squared, bitmapPool);
    }

    @Override
    public String getId() {
        // Every instance returns the same id, so all circle crops share cache keys whichever pool
        // they were built with.
        return getClass().getSimpleName();
    }
}
