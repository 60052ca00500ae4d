/*
 * Reads the App Set ID from Google Play services and returns its scope and id as a serialized
 * two-entry map. The suspending fetch turns the Play services task into a coroutine result, builds
 * the map, and serializes it with JSONObject, falling back to serializeMap if that fails. Any
 * failure is written into the caller's attributes map, and a fixed string is returned instead of
 * an exception.
 */
package com.calveria.android.appset

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.calveria.android.internal.serializeMap
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class AppSetIdCollector(
    private val context: Context,
    private val attributes: MutableMap<String, String>
) {

    suspend fun fetchAppSetId(): String {
        return try {
            // Suspends until the task's success or failure listener runs. A failure resumes with
            // the exception, which the outer catch then handles.
            val appSetIdInfo = suspendCoroutine<AppSetIdInfo> { continuation ->
                val appSetIdClient = AppSet.getClient(context.applicationContext)
                val task = appSetIdClient.appSetIdInfo

                task.addOnSuccessListener { info ->
                    continuation.resume(info)
                }

                task.addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
            }

            val appSetIdJson = mapOf(
                unscramble("") to appSetIdInfo.scope,
                unscramble("") to appSetIdInfo.id
            )

            // If building or printing the JSONObject throws, the same map is serialized with
            // serializeMap instead.
            try {
                JSONObject(appSetIdJson.toMap()).toString()
            } catch (e: Throwable) {
                serializeMap(appSetIdJson)
            }
        } catch (exception: Throwable) {
            // The shared attributes map is changed here to hold the exception text, so callers
            // find errors there and not as thrown exceptions.
            attributes[unscramble("")] = exception.toString()
            unscramble("")
        }
    }

    // Decodes an obfuscated string constant.
    private fun unscramble(input: String): String {
        val keys = longArrayOf(-1288713319L, 801868457L, 1446858944L, 805368947L, 1469479682L)
        val result = StringBuilder()
        var index = keys[3].toInt() xor 0x3000f473
        // Walks the input from a start index derived from the key table, adding one transformed
        // character for each position it visits.
        while (index < input.length) {
            val code = input[index].code
            val first = keys[4].toInt() xor 0x5796d7a8
            val second = keys[1].toInt() xor 0x2fcb8aa8
            val inverted = code.inv()
            result.append(
                (first + code + second + (first.inv() or inverted) -
                    (first + code - (code + first + second + (inverted or first.inv())))).toChar()
            )
            val step = keys[1].toInt() xor 0x2fcb8aa8
            val previous = index.inv()
            index = index + step + step + (step.inv() or previous) +
                (step + index - (step + index + step + (step.inv() or previous)))
        }
        return result.toString()
    }
}
