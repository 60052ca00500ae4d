/*
 * An immutable data class that pairs a name string with a version string.
 */
package com.calveria.android

public data class ShieldCrossPlatformParams(
    public val name: String,
    public val version: String
)
