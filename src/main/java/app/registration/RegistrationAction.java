/*
 * Register or unregister action; getEntries returns one list of both constants, built once in
 * declaration order.
 */
package app.registration;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum RegistrationAction {
  REGISTER,
  UNREGISTER;

  private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries<RegistrationAction> getEntries() {
    return ENTRIES;
  }
}
