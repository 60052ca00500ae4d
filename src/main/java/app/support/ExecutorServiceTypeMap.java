/*
 * Filled once at class load. The table is indexed by ExecutorServiceType ordinal and gives 1, 2 or
 * 3 for the three listed constants and 0 for any other constant.
 */
package app.support;

import com.moengage.core.internal.executor.ExecutorServiceType;

// Lookup table from ExecutorServiceType ordinals to switch case indices.
public final class ExecutorServiceTypeMap {
   public static final int[] $SwitchMap$com$moengage$core$internal$executor$ExecutorServiceType;

   static {
      // Sized from values() so that every ordinal has a slot.
      int[] cases = new int[ExecutorServiceType.values().length];
      cases[ExecutorServiceType.UNRESTRICTED_POOL_SIZE.ordinal()] = 1;
      cases[ExecutorServiceType.RESTRICTED_POOL_SIZE.ordinal()] = 2;
      cases[ExecutorServiceType.SCHEDULED_POOL.ordinal()] = 3;
      $SwitchMap$com$moengage$core$internal$executor$ExecutorServiceType = cases;
   }
}
