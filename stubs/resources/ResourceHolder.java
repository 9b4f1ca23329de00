// Stand-in for the resource holder of the library code merged into core.VoiceSearchHelper.
package resources;

import java.util.ArrayList;
import java.util.List;

public final class ResourceHolder {
    public static final List items = new ArrayList();
}
