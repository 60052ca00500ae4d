/*
 * Opens the system share sheet for plain text and has the chooser report the picked target through
 * a broadcast to ShareReceiver. The text is stored in sharedText before the chooser starts.
 */
package io.branch.referral.util

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import receiver.ShareReceiver

object ShareHelper {

    /**
     * Process-wide state holding the text of the most recent shareText call; it starts as an empty
     * string.
     */
    var sharedText: String? = ""

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun shareText(text: String, title: String?, subject: String?, activity: Activity) {
        sharedText = text

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.putExtra(Intent.EXTRA_TITLE, title)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

        val intent =
            Intent(activity.applicationContext, ShareReceiver::class.java)
        // FLAG_MUTABLE lets the system add the chosen target to the broadcast intent, and
        // FLAG_UPDATE_CURRENT with request code 0 means every call reuses one PendingIntent.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        val internalIntent =
            PendingIntent.getBroadcast(
                activity.applicationContext,
                0,
                intent,
                flags
            )

        val shareIntent = Intent.createChooser(
            sendIntent,
            title,
            internalIntent.intentSender
        )

        activity.startActivityForResult(shareIntent, 1002)
    }
}
