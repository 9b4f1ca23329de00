import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torreza.speaktotorchlight.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a phone would: the application, then SplashScreen, running the main looper and
 * following each screen that opens. Prints each screen's class and visible texts and saves a PNG
 * of it under target/screens/. Run: mvn -B -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The walk stops after five screens, so screens that keep opening each other still end.
     */
    private static final int MAX_SCREENS = 5;
    /** How long a screen is given to open the next one by itself. */
    private static final int WAIT_SECONDS = 10;

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        File dir = new File("target/screens");
        dir.mkdirs();
        Class<?> screen = SplashScreen.class;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int n = 1; n <= MAX_SCREENS; n++) {
            // setup runs create, start, resume and visible, as a real launch would.
            Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            // This runs work the screen posted while starting, before its texts are read.
            ShadowLooper.idleMainLooper();
            System.out.println("Screen " + n + ": " + screen.getName());
            System.out.println("  texts: " + texts(activity.getWindow().getDecorView()));
            File png = new File(dir, n + "_" + screen.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("  picture: " + png.getPath());
            Intent next = null;
            // Twenty half-second steps give up to 10 seconds of looper time, ending at the first
            // started intent.
            for (int s = 0; s < WAIT_SECONDS * 2 && next == null; s++) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // An intent with no component, such as an implicit one, cannot be followed, so the
            // walk ends.
            if (next == null || next.getComponent() == null) {
                System.out.println("  (stays: waits for the user)");
                return;
            }
            System.out.println("  opens " + next.getComponent().getClassName());
            screen = Class.forName(next.getComponent().getClassName());
            intent = next;
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only shown, non-empty TextViews count, and buttons and edit fields are TextViews too.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void save(View root, File file) throws Exception {
        // The bitmap is at least 1x1, because createBitmap rejects a zero width or height from a
        // view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
