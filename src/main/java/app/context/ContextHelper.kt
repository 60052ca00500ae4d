/*
 * Walks the ContextWrapper base-context chain from the given context and returns the first context
 * that is an instance of clazz, or null.
 */
package app.context

import android.content.Context
import android.content.ContextWrapper

internal object ContextHelper {

    @JvmStatic
    fun <T> findContextOfType(context: Context?, clazz: Class<out T>): T? {
        var currentContext: Context? = context
        // A null input, a non-wrapper of the wrong type, or a wrapper that is its own base ends
        // the walk with null.
        while (!clazz.isInstance(currentContext)) {
            if (currentContext !is ContextWrapper) {
                return null
            }

            val baseContext = currentContext.baseContext
            // to prevent an infinite loop
            if (currentContext === baseContext) {
                return null
            }
            currentContext = baseContext
        }

        return currentContext as T
    }
}
