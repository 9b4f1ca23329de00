package shared;

/**
 * An item that holds resources until it is disposed.
 */
public interface ManagedItem {
    /**
     * Ends the item's hold on its resources; call it once done.
     */
    void dispose();
}
