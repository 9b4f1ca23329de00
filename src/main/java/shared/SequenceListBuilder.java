package shared;

import java.util.ArrayList;
import java.util.List;

public final class SequenceListBuilder {
    public final List<ContainerItem> items = new ArrayList<ContainerItem>();

    public SequenceListBuilder add(ContainerItem item) {
        items.add(item);
        return this;
    }

    public SequenceList build() {
        // build copies the items, so later adds leave built lists unchanged.
        return new ArraySequenceList(items);
    }
}
