/*
 * Reads big-endian numbers, single bytes and fixed-width strings in sequence from a byte array.
 * All methods share one position cursor and advance it past what they consume, so calls must
 * follow the data layout. skip does no range check of its own.
 */
package datetime.internal

internal class BinaryDataReader(private val bytes: ByteArray, private var position: Int = 0) {
    
    fun readByte(): Byte = bytes[position++]
    
    fun readUByte(): UByte = readByte().toUByte()
    
    /**
     * Most significant byte first: bytes 00 00 01 02 give 258.
     */
    fun readInt(): Int = (
        ((bytes[position].toInt() and 0xFF) shl 24) or
            ((bytes[position + 1].toInt() and 0xFF) shl 16) or
            ((bytes[position + 2].toInt() and 0xFF) shl 8) or
            (bytes[position + 3].toInt() and 0xFF)
        ).also { position += 4 }
    
    fun readLong(): Long {
        return (
            ((bytes[position].toLong() and 0xFF) shl 56) or
                ((bytes[position + 1].toLong() and 0xFF) shl 48) or
                ((bytes[position + 2].toLong() and 0xFF) shl 40) or
                ((bytes[position + 3].toLong() and 0xFF) shl 32) or
                ((bytes[position + 4].toLong() and 0xFF) shl 24) or
                ((bytes[position + 5].toLong() and 0xFF) shl 16) or
                ((bytes[position + 6].toLong() and 0xFF) shl 8) or
                (bytes[position + 7].toLong() and 0xFF)
            ).also { position += 8 }
    }
    
    fun readString(length: Int): String {
        // Malformed UTF-8 is replaced rather than thrown.
        val value = bytes.decodeToString(startIndex = position, endIndex = position + length, throwOnInvalidSequence = false)
        position += length
        return value
    }
    
    /**
     * Stops at a zero byte, the array end or length bytes, yet always advances by length: length 4
     * over 'A','B',0,0 returns "AB" and moves the cursor 4.
     */
    fun readCString(length: Int): String {
        var count = 0
        while (position + count < bytes.size && bytes[position + count] != Char.MIN_VALUE.code.toByte() && count < length) {
            count++
        }
        val value = bytes.decodeToString(startIndex = position, endIndex = position + count, throwOnInvalidSequence = false)
        position += length
        return value
    }
    
    fun readChar() = readByte().toInt().toChar()
    
    fun skip(n: Int) {
        position += n
    }
    
}
