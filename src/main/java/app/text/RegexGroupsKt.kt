/*
 * Adds name-based lookup to regex match groups, delegating to the named collection when it is
 * available.
 */
package app.text

import kotlin.SinceKotlin
import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: kotlin.String): MatchGroup? {
    // Only a MatchNamedGroupCollection supports names; any other collection throws
    // UnsupportedOperationException rather than returning null.
    return when (this) {
        is MatchNamedGroupCollection -> this[name]
        else -> throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    }
}
