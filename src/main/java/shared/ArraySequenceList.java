package shared;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A SequenceList over a copied array list.
 */
public final class ArraySequenceList extends AbstractList<ContainerItem> implements SequenceList {
    /**
     * One shared empty list; as it can't be changed, sharing it is harmless.
     */
    public static final ArraySequenceList EMPTY = new ArraySequenceList(new ArrayList<ContainerItem>());

    public final List<ContainerItem> items;

    public ArraySequenceList(List<ContainerItem> items) {
        // Copied, so later changes to the given list, such as a builder's, don't show here.
        this.items = new ArrayList<ContainerItem>(items);
    }

    @Override
    public ContainerItem get(int index) {
        // Without add or set overrides, AbstractList rejects changes with
        // UnsupportedOperationException.
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
