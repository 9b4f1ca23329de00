package network;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A plain Application keeps the app's own application class from starting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpGetRequestTest {
    /**
     * Reads the arguments as key, value pairs in insertion order, which sets the order of the
     * query; an odd count throws.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void queryIsAppendedWithEncodedValues() throws Exception {
        HttpGetRequest request = new HttpGetRequest("https://host.invalid/p", params());
        // Values are form-encoded: a space becomes +, & becomes %26, and a null value gives an
        // empty "empty=".
        assertEquals("https://host.invalid/p?q=a+b%26c&empty=", request.appendQuery("https://host.invalid/p", params("q", "a b&c", "empty", null)));
        // An existing query is joined with &, and a trailing & is not doubled.
        assertEquals("https://host.invalid/p?x=1&q=2", request.appendQuery("https://host.invalid/p?x=1", params("q", "2")));
        assertEquals("https://host.invalid/p?x=1&q=2", request.appendQuery("https://host.invalid/p?x=1&", params("q", "2")));
        // An empty map leaves the URL as it is, with no "?".
        assertEquals("https://host.invalid/p", request.appendQuery("https://host.invalid/p", params()));
    }

    @Test(expected = ClassCastException.class)
    public void plainHttpIsRefusedAtTheHttpsCast() throws IOException {
        // A plain http URL fails with ClassCastException when executed.
        new HttpGetRequest("http://localhost/x", params("a", "1")).execute();
    }
}
