// Stand-in for smarteist Android-Image-Slider's IndicatorAnimationType (dot animations; the stand-in draws none).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
