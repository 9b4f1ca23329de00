// Stand-in for Glide's shrunk entry point: c_2.f(view).l(url).w(imageView) is
// Glide.with(view).load(url).into(imageView); see imageloader.ImageLoader.
package n3;

import android.view.View;

import imageloader.ImageLoader;

public final class c_2 {
    private final ImageLoader loader;

    private c_2(ImageLoader loader) {
        this.loader = loader;
    }

    public static c_2 f(View view) {
        return new c_2(ImageLoader.getRetriever(view.getContext()));
    }

    public c_2 l(String url) {
        loader.load(url);
        return this;
    }

    public void w(android.widget.ImageView view) {
        loader.into(view);
    }
}
