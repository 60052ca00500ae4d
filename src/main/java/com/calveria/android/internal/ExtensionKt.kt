package com.calveria.android.internal

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Base64
import androidx.annotation.RequiresApi
import kotlin.random.Random

// Each character is xored with a fixed key and with its position in the string
fun String.decode(): String {
    val newTextString = StringBuilder()
    run {
        var i = 0
        while (i < this.length) {
            newTextString.append((this[i].code xor 0x9b8f xor (i % 0xffff)).toChar())
            i++
        }
    }
    return newTextString.toString()
}

fun encodeList(list: List<Any>): String {
    val newTextString = StringBuilder()
    newTextString.append("")
    list.forEachIndexed { index, item ->
        run {
            when (item) {
                is Boolean -> newTextString.append(item.toString())
                is Map<*, *> -> newTextString.append((item as Map<String, Any>).encodeMap())
                is List<*> -> newTextString.append(encodeList(item as List<Any>))
                else -> newTextString.append(("").plus(item).plus('"').toString())
            }
            // No separator after the last element
            if (index != list.size - 1) {
                newTextString.append("")
            }
        }
    }
    newTextString.append("")
    return newTextString.toString()
}

fun Map<String, Any>.encodeMap(): String {
    val newTextString = StringBuilder()
    newTextString.append("")
    this.forEach { (key, item) ->
        run {
            newTextString.append(("").plus(key).plus("").toString())
            when (item) {
                is Boolean -> newTextString.append(item.toString())
                is List<*> -> newTextString.append(encodeList(item as List<Any>))
                is Map<*, *> -> newTextString.append((item as Map<String, Any>).encodeMap())
                else -> newTextString.append(("").plus(item).plus('"').toString())
            }
            newTextString.append("")
        }
    }
    // Drop the trailing separator
    if (newTextString.length > 1) {
        run {
            newTextString.delete(
                newTextString.length - 1, newTextString.length
            )
        }
    }

    newTextString.append("")
    return newTextString.toString()
}

fun String.encodeString(): String {
    return Base64.encodeToString(this.encodeToByteArray(), 0).trim().trim('=')
}

// Returns an even number when isNegative is true, an odd one otherwise
fun randomIntString(isNegative: Boolean): String {
    val number = Random.nextInt(513) - 256

    if (number % 2 == 0) {
        return if (isNegative) {
            number.toString()
        } else {
            (number + 1).toString()
        }
    } else {
        return if (isNegative) {
            (number + 1).toString()
        } else {
            number.toString()
        }
    }
}

fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.getSystemString(key: String, sendError: (error: Throwable) -> Unit): String {
    return runCatching { Settings.System.getString(contentResolver, key) ?: "" }.onFailure(sendError).getOrDefault("")
}

fun Context.getSystemInt(key: String, sendError: (error: Throwable) -> Unit): String {
    return runCatching { "${Settings.System.getInt(contentResolver, key)}" }.onFailure(
        sendError
    ).getOrDefault("")
}

fun Context.getSecureString(key: String, sendError: (error: Throwable) -> Unit): String {
    return runCatching { Settings.Secure.getString(contentResolver, key) ?: ""}.onFailure(
        sendError
    ).getOrDefault("")
}

fun Context.getSecureInt(key: String, sendError: (error: Throwable) -> Unit): String {
    return runCatching { "${Settings.Secure.getInt(contentResolver, key)}" }.onFailure(
        sendError
    ).getOrDefault("")
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Context.getGlobalString(key: String, sendError: (error: Throwable) -> Unit): String {
    return runCatching { Settings.Global.getString(contentResolver, key) ?: "" }.onFailure(
        sendError
    ).getOrDefault("")
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Context.getGlobalInt(key: String, sendError: (error: Throwable) -> Unit): String {
    return runCatching { "${Settings.Global.getInt(contentResolver, key)}" }.onFailure(
        sendError
    ).getOrDefault("")
}

fun buildTimestampId(): String {
    val encoded = System.currentTimeMillis().toString().encodeString()
    // Move the last four characters to the front
    return if (encoded.length > 5) {
        encoded.takeLast(4) + encoded.substring(0, encoded.length - 4)
    } else {
        encoded
    }
}
