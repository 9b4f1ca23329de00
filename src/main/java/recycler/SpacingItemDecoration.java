package recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Equal spacing around each cell of the voice-search grid. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 8 dp in pixels: at density 2.5 this is 20 px on every side.
        int space = Math.round(8 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
