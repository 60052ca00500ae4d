/*
 * Holds a single process-wide ShieldCrossPlatformParams value, and the getter returns null until
 * the setter has stored one.
 */
package com.calveria.android

public object ShieldCrossPlatformHelper {

    private var parameters: ShieldCrossPlatformParams? = null

    @JvmStatic
    fun getCrossPlatformParameters(): ShieldCrossPlatformParams? {
        if (parameters == null) return null
        return parameters!!
    }

    @JvmStatic
    fun setCrossPlatformParameters(parameters: ShieldCrossPlatformParams) {
        this.parameters = parameters
    }
}
