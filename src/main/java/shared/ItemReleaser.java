package shared;

public interface ItemReleaser {
    /**
     * Frees whatever the given item holds; the item type is left open.
     */
    void release(Object item);
}
