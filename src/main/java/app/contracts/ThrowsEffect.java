/*
 * Effect returned by ContractBuilder.throwsException; ifReturns is inherited from
 * ReturnOrThrowEffect.
 */
package app.contracts;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsMarker
public interface ThrowsEffect extends ReturnOrThrowEffect {
}
