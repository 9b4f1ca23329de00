// Stand-in for Glide (Glide.getRetriever(ctx).get(ctx).load(url).into(view)), here only for
// file:///android_asset/ images, loaded at once.
package imageloader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

public final class ImageLoader {
    private static final String ASSET = "file:///android_asset/";
    private final Context context;
    private String url;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader getRetriever(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader get(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        if (url == null || !url.startsWith(ASSET)) {
            return;
        }
        try (InputStream in = context.getAssets().open(url.substring(ASSET.length()))) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (java.io.IOException e) {
            view.setImageDrawable(null);
        }
    }
}
