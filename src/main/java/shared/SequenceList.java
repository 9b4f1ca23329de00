package shared;

import java.util.List;

/**
 * An unmodifiable list of container items.
 */
public interface SequenceList extends List<ContainerItem> {
    static SequenceListBuilder builder() {
        // Each call gives a new, empty builder.
        return new SequenceListBuilder();
    }
}
