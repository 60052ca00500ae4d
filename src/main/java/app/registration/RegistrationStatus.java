package app.registration;

import kotlin.enums.EnumEntries;

import za.m_2;

public enum RegistrationStatus {
  REGISTERED,
  UNREGISTERED,
  FLOW_NOT_ENABLED,
  USER_NOT_REGISTERED,
  INVALID_DATA,
  SDK_OR_ACCOUNT_DISABLED;

  /**
   * Built once at class load; every getEntries call shares this one instance.
   */
  private static final EnumEntries ENTRIES = kotlin.enums.b_2.c(values());

  @m_2
  public static EnumEntries<RegistrationStatus> getEntries() {
    return ENTRIES;
  }
}
