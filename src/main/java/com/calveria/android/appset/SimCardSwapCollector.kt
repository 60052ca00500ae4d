package com.calveria.android.appset

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.SubscriptionManager
import com.calveria.android.internal.DeviceProbe
import com.calveria.android.internal.TagLogger
import com.calveria.android.telephony.CallbackHandler
import org.json.JSONObject

/**
 * Builds a timestamped history of (iccid, sim slot index, subscription id,
 * carrier name) tuples captured from
 * `SubscriptionManager.getActiveSubscriptionInfoList()`.
 *
 * A snapshot is taken at construction and again whenever the registered
 * broadcast reports the watched state; each new snapshot is appended and
 * the whole history is delivered as JSON. Once more than two snapshots
 * are stored, the oldest one is dropped before the next is added.
 *
 * Any failure while reading the subscriptions yields no snapshot.
 */
class SimCardSwapCollector(
    private val context: Context,
    handler: CallbackHandler
) {

    private val callback: () -> Unit
    private val receiver: SimStateReceiver
    private val history: LinkedHashMap<String, List<Map<String, String>>> = LinkedHashMap()

    init {
        callback = HistoryUpdater(this, handler)
        receiver = SimStateReceiver(callback)

        val hasPriv = DeviceProbe.hasCallingPermission(context, decodeText(""))
        if (hasPriv) {
            val filter = IntentFilter(decodeText(""))
            context.registerReceiver(receiver, filter)
        }

        val initial = readSubscriptions()
        if (initial != null) {
            history.putAll(initial)
        }
    }

    @SuppressLint("MissingPermission")
    private fun readSubscriptions(): Map<String, List<Map<String, String>>>? {
        return try {
            val hasPriv = DeviceProbe.hasCallingPermission(context, decodeText(""))
            if (!hasPriv || Build.VERSION.SDK_INT < 22) {
                return null
            }

            val manager = DeviceProbe.getService(context, decodeText("")) as? SubscriptionManager ?: return null
            val nextValue = LinkedHashMap<String, List<Map<String, String>>>()
            val list = ArrayList<Map<String, String>>()

            val subscriptions = manager.activeSubscriptionInfoList ?: emptyList()
            for (subscription in subscriptions) {
                list.add(mapOf<String, String>(decodeText("") to subscription.iccId,
                        decodeText("") to subscription.simSlotIndex.toString(),
                        decodeText("") to subscription.subscriptionId.toString(),
                        decodeText("") to subscription.carrierName.toString()))
            }
            val timestamp = System.currentTimeMillis().toString()
            nextValue[timestamp] = list
            nextValue
        } catch (_: Exception) {
            null
        }
    }

    class SimStateReceiver(private val listener: () -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null
                && intent.action == "") {
                val state = intent.getStringExtra("")
                when (state) {
                    "" -> listener()
                }
            }
        }
    }

    private class HistoryUpdater(
        private val owner: SimCardSwapCollector,
        private val callback: CallbackHandler
    ) : () -> Unit {
        override fun invoke() {
            val snapshot = fetchSnapshot(owner)
            if (snapshot != null) {
                if (getHistory(owner).size > 2) {
                    getHistory(owner).remove(getHistory(owner).keys.first())
                }
                getHistory(owner).putAll(snapshot)

                val json = try {
                    JSONObject(getHistory(owner).toMap()).toString()
                } catch (e: Exception) {
                    null
                }

                json?.let {
                    TagLogger.getInstance().debug("" + it)
                    val params = HashMap<String, String>()
                    params[""] = it
                    callback.deliver(params)
                }
            }
        }
    }

    companion object {

        private fun fetchSnapshot(owner: SimCardSwapCollector): Map<String, List<Map<String, String>>>? =
            owner.readSubscriptions()

        private fun getHistory(owner: SimCardSwapCollector): LinkedHashMap<String, List<Map<String, String>>> =
            owner.history

        @JvmStatic
        fun decodeText(data: String): String {
            // 16-bit LFSR key stream, XORed with each character.
            var xorKey = 0x8DA3
            val result = StringBuilder()
            var i = 0
            while (i < data.length) {
                val keyStream = (((xorKey
                    xor (xorKey shr 2))
                    xor (xorKey shr 3))
                    xor (xorKey shr 5))
                xorKey = ((xorKey shr 1) or ((keyStream and 1) shl 15)).toChar().code
                val mixed = data[i].code
                val decoded = mixed xor xorKey
                result.append(decoded.toChar())
                i++
            }
            return result.toString()
        }
    }
}
