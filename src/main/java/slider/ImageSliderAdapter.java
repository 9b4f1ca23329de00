package slider;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows each SliderItem's asset picture; a tap opens the store page of its package when it has one.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderHolder> {
    public final Context context;
    public List<SliderItem> items = new ArrayList<>();

    public ImageSliderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Call after replacing or changing items so the slider redraws.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        // FIT_XY stretches each picture to fill the slide, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new SliderHolder(imageView);
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        SliderItem item = items.get(position);
        try (InputStream in = context.getAssets().open(item.imageUrl.replace("file:///android_asset/", ""))) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing or unreadable asset is only logged; binding goes on to the click handler.
            e.printStackTrace();
        }
        holder.imageView.setOnClickListener(v -> {
            // An empty package name makes the tap do nothing; otherwise its store page opens.
            if (item.packageName.length() != 0) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.packageName)));
            }
        });
    }

    public static class SliderHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView imageView;

        public SliderHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
