package app.config;

/**
 * The configuration entries known to the app.
 */
public final class ConfigEntries {
    public static final ConfigEntry DEFAULT = new ConfigEntry();

    private ConfigEntries() {
    }
}
