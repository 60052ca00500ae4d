/*
 * Effect returned by ContractBuilder.returns and returnsValue; ifReturns comes from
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
public interface ReturnsEffect extends ReturnOrThrowEffect {
}
