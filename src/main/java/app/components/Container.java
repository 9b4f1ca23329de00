package app.components;

/**
 * What a Factory builds its object from.
 */
public interface Container {
}
