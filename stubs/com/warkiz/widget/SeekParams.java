// Stand-in for IndicatorSeekBar's SeekParams (library not served).
package com.warkiz.widget;

public class SeekParams {
    public int progress;
}
