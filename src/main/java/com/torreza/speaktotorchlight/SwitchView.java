package com.torreza.speaktotorchlight;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.globalcoporation.speaktotorchlight.R;

/**
 * The slide switch of TourchActivity, made of the views inside layoutSlider: the thumb sits at the
 * start (off) or the end (on). A tap flips it; a slide sets it by the direction of the slide.
 */
public final class SwitchView implements View.OnTouchListener {
    public final TourchActivity activity;
    public final View thumb;
    public SwitchChangeListener listener;
    public boolean on;
    private float downX;

    @SuppressLint("ClickableViewAccessibility")
    public SwitchView(TourchActivity activity) {
        this.activity = activity;
        this.thumb = activity.layoutSlider.findViewById(R.id.ivSliderThumb);
        activity.layoutSlider.setOnTouchListener(this);
    }

    /**
     * Moves the thumb only; the listener is not called from here.
     */
    public final void setSliderPosition(boolean on) {
        this.on = on;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumb.getLayoutParams();
        params.gravity = (on ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL;
        thumb.setLayoutParams(params);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A move shorter than a quarter of the width counts as a tap and flips; a longer one
            // means on when it went right. E.g. width 200: dx 30 flips, dx -80 sets off.
            boolean next = Math.abs(dx) < view.getWidth() / 4f ? !on : dx > 0;
            // A slide toward the side it is already on changes nothing and calls no listener.
            if (next != on) {
                setSliderPosition(next);
                if (listener != null) {
                    listener.onSwitchChanged(next);
                }
            }
            // Reported as a click so accessibility services see the tap.
            view.performClick();
        }
        // Every event is consumed, or ACTION_UP would not follow ACTION_DOWN here.
        return true;
    }
}
