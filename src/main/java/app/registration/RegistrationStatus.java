/*
 * Six status constants for registration. getEntries returns a single list, built once from
 * values() when the class loads, in declaration order.
 */
package app.registration;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum RegistrationStatus {
  REGISTERED,
  UNREGISTERED,
  FLOW_NOT_ENABLED,
  USER_NOT_REGISTERED,
  INVALID_DATA,
  SDK_OR_ACCOUNT_DISABLED;

  private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<RegistrationStatus> getEntries() {
    return ENTRIES;
  }
}
