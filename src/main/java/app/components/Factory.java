package app.components;

public interface Factory {
    /**
     * Builds and returns one object from the given container, typed only as Object.
     */
    Object create(Container container);
}
