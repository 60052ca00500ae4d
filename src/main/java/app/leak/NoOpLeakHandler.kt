/*
 * LeakHandler that turns leak tracking off and ignores both release listeners and leak reports.
 */
package app.leak

import com.facebook.common.references.SharedReference

class NoOpLeakHandler : LeakHandler {
    /**
     * Always false, so callers see tracking as disabled.
     */
    override fun isLeakTrackingEnabled(): Boolean = false

    override fun addReleaseListener(listener: LeakHandler.ReleaseListener?) {
    }

    override fun onLeak(reference: SharedReference<Any?>, e: Throwable?) {
    }

}
