// Stand-in for smarteist Android-Image-Slider's SliderAnimations (page transforms; the stand-in draws none).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
