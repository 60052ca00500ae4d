/*
 * Lists the invocation counts that ContractBuilder.callsInPlace accepts; DefaultImpls uses UNKNOWN
 * when no kind is given.
 */
package app.contracts;

import kotlin.SinceKotlin;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsMarker
public enum InvocationKind {
   @ContractsDsl
   AT_MOST_ONCE,
   @ContractsDsl
   AT_LEAST_ONCE,
   @ContractsDsl
   EXACTLY_ONCE,
   @ContractsDsl
   UNKNOWN;

   /**
    * Built once from values(), so getEntries returns one shared list in declaration order.
    */
   private static final EnumEntries<InvocationKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<InvocationKind> getEntries() {
      return $ENTRIES;
   }

}
