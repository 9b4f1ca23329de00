package store;

import app.service.ServiceContext;

import settings.Settings;

/**
 * Holds a DataController's service context (created on first use) and its configuration.
 */
public final class DataStore {
    public ServiceContext context;
    public final Config config = new Config();

    public static final class Config {
        /**
         * Not set by this class, so it stays null until assigned.
         */
        public Settings settings;
    }
}
