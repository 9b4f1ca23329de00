package resources;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared list of resource items.
 */
public final class ResourceHolder {
    /**
     * One plain list shared by all callers; several threads must lock it themselves.
     */
    public static final List items = new ArrayList();
}
