package smoke;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmokeTest {
  @Test public void runs() { assertEquals("Speak to Torch Light", RuntimeEnvironment.getApplication().getString(com.globalcoporation.speaktotorchlight.R.string.app_name)); }
}
