/*
 * Gives the campaign info string its own type; JvmInline keeps it a plain String at runtime where
 * possible.
 */
package brilebex

import kotlin.jvm.JvmInline

@JvmInline
internal value class BrileBexParams(val campaignInfo: String)
