// Stand-in for smarteist Android-Image-Slider's SliderPager (shrunk name a_2): the pager inside SliderView.
package com.smarteist.autoimageslider;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class a_2 extends ViewPager {
    public a_2(Context context) {
        super(context);
    }
}
