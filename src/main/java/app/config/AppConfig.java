/*
 * Keeps a single shared instance and a reassignable static default entry that starts at
 * ConfigEntries.DEFAULT.
 */
package app.config;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class AppConfig {
  @NotNull
  public static final AppConfig instance = new AppConfig();
  @JvmField
  @NotNull
  public static ConfigEntry defaultValue = ConfigEntries.DEFAULT;
  
  private AppConfig() {
  }
}
