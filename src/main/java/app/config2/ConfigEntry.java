package app.config2;

/**
 * A configuration entry; {@link AppConfig#defaultValue} holds one.
 */
public class ConfigEntry {
}
