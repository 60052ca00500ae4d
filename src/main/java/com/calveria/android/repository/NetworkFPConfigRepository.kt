/*
 * Loads a fingerprint configuration over the network, stores its fields in SharedPreferences and
 * passes it to a ShieldCallback. loadConfig starts the fetch, and the completion lambda sends the
 * resulting status to handleFetchResult. That method reads the config from the same
 * NetworkDataSource the fetch used, so it relies on the fetch having filled it. Every preference
 * key is built at runtime by decryptString. When prefs is null, writing and reset are skipped, but
 * the callback is still invoked.
 */
package com.calveria.android.repository

import android.content.SharedPreferences
import com.calveria.android.ShieldCallback
import com.calveria.android.internal.FingerprintConfig
import com.calveria.android.internal.TagLogger
import com.calveria.android.net.ConfigFetcher
import com.calveria.android.net.NetworkDataSource

class NetworkFPConfigRepository(
    private val dataSource: NetworkDataSource,
    private val fetcher: ConfigFetcher,
    private val prefs: SharedPreferences?
) : ConfigLoader {

    override fun loadConfig(callback: ShieldCallback<FingerprintConfig>) {
        // The callback is invoked only from inside this lambda, so it runs whenever and on
        // whatever thread the fetcher reports a status.
        fetcher.fetch(dataSource) { status ->
            handleFetchResult(this, callback, status)
        }
    }

    /**
     * The instance is passed explicitly as repo, and all state is read through that parameter
     * rather than through this.
     */
    private fun handleFetchResult(
        repo: NetworkFPConfigRepository,
        callback: ShieldCallback<FingerprintConfig>,
        status: ConfigFetcher.FetchStatus
    ) {
        try {
            // For any other status this method does nothing, and the callback is never called.
            if (status == ConfigFetcher.FetchStatus.SUCCESS) {
                TagLogger.getInstance().debug(decryptString(""))
                val config = repo.dataSource.currentConfig()
                // The safe calls skip persistence entirely when prefs is null.
                repo.prefs?.edit()?.apply {
                    putBoolean(decryptString(""), config.isEnabled)
                    putInt(decryptString(""), config.version)
                    putBoolean(decryptString(""), config.isCached)
                    putBoolean(decryptString(""), config.isSecure)
                    putLong(decryptString(""), config.timestamp)
                    putInt(decryptString(""), config.sampleRate)
                    putStringSet(decryptString(""), config.allowedHosts.toSet())
                    putBoolean(decryptString(""), config.isDebug)
                    putInt(decryptString(""), config.retryCount)
                    putInt(decryptString(""), config.timeoutMs)
                    putString(decryptString(""), config.endpoint)
                    putBoolean(decryptString(""), config.isVerified)
                    putStringSet(decryptString(""), config.headers.toSet())
                    putStringSet(decryptString(""), config.tags.toSet())
                    putBoolean(decryptString(""), config.isActive)
                    putBoolean(decryptString(""), config.isRooted)
                    putStringSet(decryptString(""), config.blockedHosts.toSet())
                    // The edit is committed asynchronously with apply(), so callers are not
                    // blocked on disk I/O.
                    apply()
                }
                // A recorded error is only logged, and the config is still delivered as a success.
                val err = repo.dataSource.lastError()
                if (err != null) {
                    TagLogger.getInstance().logThrowable(err)
                }
                callback.onSuccess(config)
            }
        } catch (e: Throwable) {
            // Any throwable from logging, reading or persisting is logged, and the callback still
            // receives success with a freshly read currentConfig.
            TagLogger.getInstance().logThrowable(e)
            callback.onSuccess(repo.dataSource.currentConfig())
        }
    }

    /**
     * Clears the stored config entries but leaves the data source untouched.
     */
    override fun reset() {
        prefs?.edit()?.apply {
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            remove(decryptString(""))
            apply()
        }
    }

    companion object {
        private val xorKeys = longArrayOf(35365953L, 1248323631L, 1293127090L)

        // Decodes an obfuscated string by XOR-ing every character with a fixed mask.
        @JvmStatic
        fun decryptString(input: String): String {
            val sb = StringBuilder()
            // The start index, the character mask k1 and the step k2 are each derived by XOR-ing
            // an entry of xorKeys with a constant.
            var i = xorKeys[0].toInt() xor 0x21BA441
            // An empty input skips the loop and returns an empty string.
            while (i < input.length) {
                val c = input[i]
                val k1 = xorKeys[1].toInt() xor 0x4A6773F0
                val k2 = xorKeys[2].toInt() xor 0x4D138DB3
                // Each visited character is XOR-ed with the same k1, and only characters at the
                // stepped indices are included in the output.
                val result = c.code xor k1
                sb.append(result.toChar())
                i += k2
            }
            return sb.toString()
        }
    }
}
