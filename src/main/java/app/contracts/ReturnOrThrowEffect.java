/*
 * Parent of ReturnsEffect and ThrowsEffect; ifReturns attaches a boolean condition and yields a
 * ConditionalEffect.
 */
package app.contracts;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsMarker
public interface ReturnOrThrowEffect extends ContractEffect {
   @ContractsDsl
   @ContractsMarker
   @NotNull
   ConditionalEffect ifReturns(boolean condition);
}
