/*
 * Effect produced by ReturnOrThrowEffect.ifReturns; it adds no members to ContractEffect.
 */
package app.contracts;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsMarker
public interface ConditionalEffect extends ContractEffect {
}
