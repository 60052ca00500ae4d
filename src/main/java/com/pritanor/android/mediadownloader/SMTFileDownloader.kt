/*
 * Downloads one remote file and returns the path SMTDownloaderUtility reports after writing it, or
 * null. The connection is wrapped for Firebase performance monitoring, and the destination comes
 * from the url, type and inbox flag; errors are logged, not thrown.
 */
package com.pritanor.android.mediadownloader

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.pritanor.android.logger.SMTLogger
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal class SMTFileDownloader(
    val context: Context,
    val url: String?,
    var type: String,
    val isForInbox: Boolean = false
) {
    
    private val TAG: String = SMTFileDownloader::class.java.simpleName
    
    fun download(): String? {
        // A null url returns null before any connection is opened.
        url ?: return null
        var filePath: String? = null
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        try {
            val downloadUrl = URL(url)
            connection = FirebasePerfUrlConnection.instrument(downloadUrl.openConnection()) as HttpURLConnection
            // HttpURLConnection throws here on error statuses, so no destination file is resolved
            // for failed requests.
            inputStream = connection.inputStream
            val downloadFile = SMTDownloaderUtility.getDownloadFile(context, url, type, isForInbox)
            inputStream?.let {
                filePath =
                    SMTDownloaderUtility.saveFileToInternalStorage(it, downloadFile)
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            SMTLogger.e(TAG, e.message.toString())
        } finally {
            // Cleanup failures are caught separately so they cannot discard an already saved path.
            try {
                connection?.disconnect()
                inputStream?.close()
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
                SMTLogger.e(TAG, e.message.toString())
            }
        }
        return filePath
    }
}
