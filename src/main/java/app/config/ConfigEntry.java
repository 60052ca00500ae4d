package app.config;

/**
 * A configuration entry; {@link AppConfig#defaultValue} holds one.
 */
public class ConfigEntry {
}
