/*
 * Lets the slider view apply window insets itself first. Unless that consumes them, it passes the
 * same insets to each child and reports to the parent, on each side, the smallest system window
 * inset any child left over.
 */
package slider;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.smarteist.autoimageslider.a_2;

// Dispatches insets to the slider's children and keeps the smallest system window insets.
public final class SliderInsetsListener implements OnApplyWindowInsetsListener {

    public final a_2 slider;
    /**
     * Scratch storage overwritten on every call; between calls its values mean nothing.
     */
    public final Rect insets = new Rect();

    public SliderInsetsListener(a_2 sliderView) {
        this.slider = sliderView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view,
                                                   WindowInsetsCompat windowInsets) {
        WindowInsetsCompat windowInsetsCompat =
                ViewCompat.onApplyWindowInsets(view, windowInsets);

        // Insets that were already consumed are returned as they are and never reach the children.
        if (windowInsetsCompat.isConsumed()) {
            return windowInsetsCompat;
        }

        insets.left = windowInsetsCompat.getSystemWindowInsetLeft();
        insets.top = windowInsetsCompat.getSystemWindowInsetTop();
        insets.right = windowInsetsCompat.getSystemWindowInsetRight();
        insets.bottom = windowInsetsCompat.getSystemWindowInsetBottom();

        // Each child gets the parent's unchanged insets, not what the previous child left. If the
        // top is 48 and one child consumes it to 0 while another leaves 48, the top reported is 0.
        for (int i = 0; i < slider.getChildCount(); i++) {
            WindowInsetsCompat windowInsetsC =
                    ViewCompat.dispatchApplyWindowInsets(slider.getChildAt(i),
                            windowInsetsCompat);
            insets.left = Math.min(windowInsetsC.getSystemWindowInsetLeft(), insets.left);
            insets.top = Math.min(windowInsetsC.getSystemWindowInsetTop(), insets.top);
            insets.right = Math.min(windowInsetsC.getSystemWindowInsetRight(), insets.right);
            insets.bottom = Math.min(windowInsetsC.getSystemWindowInsetBottom(), insets.bottom);
        }

        // Only the system window insets are replaced; the other parts of the result stay as the
        // slider view left them.
        return windowInsetsCompat.replaceSystemWindowInsets(
                insets.left, insets.top, insets.right, insets.bottom);
    }
}
