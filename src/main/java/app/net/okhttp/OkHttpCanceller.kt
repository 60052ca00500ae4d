package app.net.okhttp

import okhttp3.OkHttpClient

object OkHttpCanceller {

    /**
     * Cancels only the first call whose request tag equals tag, then returns, so later calls with
     * the same tag are left running.
     */
    @JvmStatic
    fun cancelByTag(client: OkHttpClient, tag: Any) {
        val dispatcher = client.dispatcher
        for (queuedCall in dispatcher.n()) {
            if (tag == queuedCall.request().l()) {
                queuedCall.cancel()
                return
            }
        }
        for (runningCall in dispatcher.p()) {
            if (tag == runningCall.request().l()) {
                runningCall.cancel()
                return
            }
        }
    }
}
