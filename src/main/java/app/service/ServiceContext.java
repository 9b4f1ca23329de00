package app.service;

/**
 * The shared context the data layer's services run in.
 */
public final class ServiceContext {
}
