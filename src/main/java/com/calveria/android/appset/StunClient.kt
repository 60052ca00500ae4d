package com.calveria.android.appset

import com.calveria.android.IdentifierProvider
import com.calveria.android.internal.TagLogger
import com.calveria.android.internal.serializeMap
import org.json.JSONObject
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Runs a blocking STUN Binding Request against a fixed server on port
 * 19302 and decodes the response's MAPPED-ADDRESS attribute into an
 * [IdentifierProvider].
 *
 * If receiving or decoding the response fails, returns an empty provider
 * and passes the throwable to the caller-supplied error sink. Failures
 * while resolving the server or sending the request reach the caller.
 *
 * Runs synchronously on whatever thread it's called on.
 */
class StunClient {

    fun lookupJson(onError: (Throwable) -> Unit): String {
        val result = fetchLookup(onError)
        val map = mapOf(
            decodeText("") to result.port,
            decodeText("") to result.ipv4,
            decodeText("") to result.ipv6
        )
        return runCatching { JSONObject(map.toMap()).toString() }.getOrElse { serializeMap(map) }
    }

    private fun fetchLookup(onError: (Throwable) -> Unit): IdentifierProvider {
        val socket = DatagramSocket()
        socket.soTimeout = 2000

        // Binding Request header; the remaining bytes are random.
        val request = ByteArray(20)
        request[0] = 0x00
        request[1] = 0x01
        request[2] = 0x00
        request[3] = 0x00
        var i = 4
        while (i < request.size) {
            request[i] = (Math.random() * 255.0).toInt().toByte()
            i++
        }

        val host = InetAddress.getByName(decodeText(""))
        val port = 19302

        socket.send(DatagramPacket(request, 20, host, port))

        val buf = ByteArray(512)
        val packet = DatagramPacket(buf, buf.size)
        try {
            socket.receive(packet)

            return parseResponse(buf)
        } catch (e: Exception) {
            TagLogger.getInstance().debug(decodeText("") + e)
            onError(e)
            return IdentifierProvider()
        } finally {
            socket.close()
        }
    }

    companion object {

        /**
         * Walks the STUN response's attributes and reads the
         * MAPPED-ADDRESS attribute (type 0x0001): the port and the
         * IPv4 or IPv6 address, taken as they are.
         */
        private fun parseResponse(bytes: ByteArray): IdentifierProvider {
            val buf = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)

            // Skip the 20-byte header.
            buf.position(20)

            val out = IdentifierProvider()
            while (buf.remaining() > 0) {
                val attrType = buf.short.toInt() and 0xffff
                val attrLen = buf.short.toInt() and 0xffff
                val attrBuf = ByteArray(attrLen)
                buf.get(attrBuf)

                if (attrType != 0x0001) continue

                val xb = ByteBuffer.wrap(attrBuf).order(ByteOrder.BIG_ENDIAN)
                xb.get() // reserved byte
                val family = xb.get().toInt()
                val port = xb.short.toInt() and 0xffff
                out.port = port.toString()

                if (family == 1) {
                    // IPv4 — 4 bytes.
                    val addr = ByteArray(4)
                    xb.get(addr)
                    val ipv4 = InetAddress.getByAddress(addr).hostAddress
                    if (ipv4 != null) out.ipv4 = ipv4
                } else if (family == 2) {
                    // IPv6 — 16 bytes.
                    val addr = ByteArray(16)
                    xb.get(addr)
                    val ipv6 = InetAddress.getByAddress(addr).hostAddress
                    if (ipv6 != null) out.ipv6 = ipv6
                }
            }

            return out
        }

        @JvmStatic
        fun decodeText(encoded: String): String {
            val key = 0x7FC8
            val sb = StringBuilder()
            for (i in encoded.indices) {
                val current = encoded[i].code
                val decoded = (current xor key xor (i % 0xffff))
                sb.append(decoded.toChar())
            }
            return sb.toString()
        }
    }
}
