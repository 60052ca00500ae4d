/*
 * Measures the time from submit to final image and passes the difference in milliseconds to an
 * optional listener. k stores the submit time and onFinalImageSet computes the difference; for
 * example, submit at 1000 and final at 1250 report 250.
 */
package app.image.listener

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.c_2

/**
 * A Fresco listener that records submit and final image timestamps and reports the duration.
 */
class ImageLoadTimingListener(
    private val listener: ImageLoadDurationListener?
) : c_2<Any>() {

    private var submitTimeMillis: Long = -1L
    private var finalImageTimeMillis: Long = -1L

    override fun k(id: String, callerContext: Any?) {
        submitTimeMillis = System.currentTimeMillis()
    }

    override fun onFinalImageSet(id: String, imageInfo: Any?, animatable: Animatable?) {
        finalImageTimeMillis = System.currentTimeMillis()
        val duration = finalImageTimeMillis - submitTimeMillis
        listener?.onDuration(duration)
    }
}
