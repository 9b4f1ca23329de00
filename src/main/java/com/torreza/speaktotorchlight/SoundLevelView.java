/*
 * Custom view that draws a horizontal meter of segments over a black fill, using one drawable for
 * active segments and another for inactive ones. setLevels stores the segment count and active
 * count and redraws only when either changes; onDraw then positions each segment from its index.
 */
package com.torreza.speaktotorchlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.globalcoporation.speaktotorchlight.R;

class SoundLevelView extends View {
    public Drawable inactiveDrawable;
    public Drawable activeDrawable;
    public int levelCount;

    public int activeLevel;
    public Paint backgroundPaint;
    public int segmentWidth;
    public int segmentHeight;

    public SoundLevelView(final Context context, final AttributeSet set) {
        super(context, set);
        this.levelCount = 0;
        this.activeLevel = 0;
        this.activeDrawable = context.getResources().getDrawable(R.drawable.flash_light1);
        this.inactiveDrawable = context.getResources().getDrawable(R.drawable.police_light1);
        // Segment size comes from the active drawable alone, and the minimum width reserves room
        // for ten segments.
        this.segmentWidth = this.activeDrawable.getIntrinsicWidth();
        this.segmentHeight = this.activeDrawable.getIntrinsicHeight();
        this.setMinimumWidth(this.segmentWidth * 10);
        this.setMinimumHeight(this.segmentHeight);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(Color.BLACK);
    }

    public final void setLevels(final int levelCount, final int activeLevel) {
        // Returning early on identical values avoids an invalidate and redraw for every unchanged
        // update.
        if (levelCount == this.levelCount && activeLevel == this.activeLevel) {
            return;
        }
        this.levelCount = levelCount;
        this.activeLevel = activeLevel;
        this.invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        canvas.drawPaint(this.backgroundPaint);
        // Segments are laid out from right to left
        for (int i = 0; i <= this.levelCount; ++i) {
            Drawable drawable;
            // Example: levelCount 3 and activeLevel 2 draw four segments, index 0 spanning 10 to
            // 11 segment widths and index 3 spanning 7 to 8; indexes 0 and 1 use the active
            // drawable, 2 and 3 the inactive one.
            if (i < this.activeLevel) {
                drawable = this.activeDrawable;
            } else {
                drawable = this.inactiveDrawable;
            }
            drawable.setBounds((10 - i) * this.segmentWidth, 0, (10 - i + 1) * this.segmentWidth, this.segmentHeight);
            drawable.draw(canvas);
        }
    }
}
