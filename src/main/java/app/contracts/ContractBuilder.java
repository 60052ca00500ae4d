/*
 * Builder interface for contract effects. returns, returnsValue and throwsException start return
 * or throw effects, and callsInPlace states how often a function argument runs. DefaultImpls
 * supplies the default kind when callsInPlace is called without one.
 */
package app.contracts;

import kotlin.Function;
import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsMarker
public interface ContractBuilder {
   @ContractsDsl
   @NotNull
   ReturnsEffect returns();

   @ContractsDsl
   @NotNull
   ReturnsEffect returnsValue(@Nullable Object value);

   @ContractsDsl
   @NotNull
   ThrowsEffect throwsException();

   @ContractsDsl
   @NotNull
   <R> CallsInPlaceEffect callsInPlace(@NotNull Function<? extends R> block, @NotNull InvocationKind kind);

   public static final class DefaultImpls {
      // Uses InvocationKind.UNKNOWN when bit 2 of the mask marks the kind as omitted.
      public static CallsInPlaceEffect callsInPlace$default(ContractBuilder builder, Function block, InvocationKind kind, int mask, Object handler) {
         // A non-null handler marks a super call with default arguments, which is rejected here.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
         }
         // With mask 2 or 3 the kind becomes UNKNOWN; with mask 0 the given kind passes through.
         return builder.callsInPlace(block, (mask & 2) != 0 ? InvocationKind.UNKNOWN : kind);
      }
   }
}
