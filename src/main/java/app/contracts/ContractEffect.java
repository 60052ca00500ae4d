/*
 * Empty root type that all the other effect interfaces extend.
 */
package app.contracts;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsMarker
public interface ContractEffect {
}
