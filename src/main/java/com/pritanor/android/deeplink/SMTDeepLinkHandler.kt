/*
 * Builds an in-app broadcast carrying a clicked deep link and its payloads, then sends it.
 * getSmtDeeplinkBroadcastIntent returns the Intent or null, and smtSendBroadcast takes that
 * result, skips null and logs any send failure instead of throwing.
 */
package com.pritanor.android.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pritanor.android.logger.SMTLogger
import org.json.JSONObject

object SMTDeepLinkHandler {

    private val logTag: String = SMTDeepLinkHandler::class.java.simpleName

    fun smtSendBroadcast(context: Context, intent: Intent?, src: String) {
        // A null intent, as returned when building failed, is silently ignored.
        if (intent != null) {
            try {
                SMTLogger.internal(logTag, "$src click, deeplink is passing to app")
                context.sendBroadcast(intent)
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
            }
        }
    }

    fun getSmtDeeplinkBroadcastIntent(
        context: Context,
        deepLink: String?,
        customPayload: String?,
        payload: String?,
        src: String
    ): Intent? {
        try {
            return Intent("com.smartech.EVENT_PN_INBOX_CLICK").apply {
                val pkName = context.packageName
                // Setting the package limits delivery to receivers inside this app.
                setPackage(pkName)

                val bundle = Bundle()

                // The deep link and custom payload each go under two keys with identical content,
                // so receivers reading either key get the value.
                deepLink?.let {
                    bundle.apply {
                        putString("clickDeepLinkPath", it)
                        putString("smtDeeplink", it)
                    }
                }

                customPayload?.let {
                    // Parsing through JSONObject throws on text that is not a JSON object, and the
                    // outer catch then turns this into a null result.
                    val payload = JSONObject(it).toString()

                    bundle.apply {
                        putString("clickCustomPayload", payload)
                        putString("smtCustomPayload", payload)
                    }
                } ?: kotlin.run {
                    bundle.apply {
                        putString("clickCustomPayload", JSONObject().toString())
                        putString("smtCustomPayload", JSONObject().toString())
                    }
                }

                bundle.putString(
                    "smtDeeplinkSource",
                    src
                )

                try {
                    payload?.let {
                        bundle.putString("smtPayload", it)
                    } ?: kotlin.run {
                        bundle.putString("smtPayload", JSONObject().toString())
                    }
                } catch (e: Throwable) {
                    SMTLogger.printStackTrace(e)
                }
                putExtras(bundle)
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }

        // Reached only when building the intent threw, because success returns from inside the
        // try.
        return null
    }

}
