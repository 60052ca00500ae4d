package com.moengage.core.internal.utils

import com.moengage.core.internal.logger.Logger

/**
 * Helper to verify whether classes are available on the classpath.
 */
internal class CoreUtility {

    private val tag = "Core_CoreUtility"

    /**
     * Verifies if the given class paths are available on the classpath.
     *
     * @param classPaths Array of class paths to be verified.
     * @return `true` if all class paths are found, `false` otherwise.
     */
     fun verifyClassOnPath(classPaths: Array<String>): Boolean {
        // The first missing class ends the check. Catching Throwable also covers linkage errors,
        // not just ClassNotFoundException.
        try {
            for (cls in classPaths) {
                // Passing false loads the class without running its static initializers.
                Class.forName(cls, false, this.javaClass.classLoader)
            }
            return true
        } catch (throwable: Throwable) {
            Logger.print(1) {
                "$tag verifyClassOnPath() : One of the ${classPaths.contentToString()} not found."
            }
            return false
        }
    }
}
