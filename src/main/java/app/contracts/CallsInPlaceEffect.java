/*
 * Effect returned by ContractBuilder.callsInPlace; it adds no members to ContractEffect.
 */
package app.contracts;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsMarker
public interface CallsInPlaceEffect extends ContractEffect {
}
