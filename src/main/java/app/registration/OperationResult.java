package app.registration;

import kotlin.enums.EnumEntries;

import za.m_2;

public enum OperationResult {
  SUCCESS,
  FAILURE;

  /**
   * Created once when the class loads; getEntries returns this same instance.
   */
  private static final EnumEntries ENTRIES = kotlin.enums.b_2.c(values());

  @m_2
  public static EnumEntries<OperationResult> getEntries() {
    return ENTRIES;
  }
}
