package shared;

import java.nio.charset.Charset;

public final class TextEncoding {
    /**
     * UTF-8 exists on every Java platform, so this lookup can't fail.
     */
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
