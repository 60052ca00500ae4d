/*
 * Long arithmetic helpers: saturating Int conversion, an overflow-detecting multiply, and a
 * multiply-then-divide. When m * m2 overflows, the multiply-then-divide falls back to a full
 * 128-bit product with bitwise long division. mulAddDivide and multiplyAdd first rebalance their
 * operands; mulAddDivide then relies on multiplyDivRem, which tries multiplyOrZero before the wide
 * path.
 */
package datetime.internal

internal fun clampToInt(value: Long): Int {
    if (value > Int.MAX_VALUE.toLong()) return Int.MAX_VALUE
    if (value < Int.MIN_VALUE.toLong()) return Int.MIN_VALUE
    return value.toInt()
}

internal fun mulAddDivide(m: Long, m2: Long, a: Long, d: Long): Long {
    // (m - 1) * m2 + (a + m2) equals m * m2 + a, so the value is kept; e.g. m = 2, m2 = 10, a = -3
    // becomes m = 1, a = 7, still 17.
    val (m, a) = if (m > 0 && a < 0) {
        Pair(m - 1, a + m2)
    } else if (m < 0 && a > 0) {
        // Operand signs differ
        Pair(m + 1, a - m2)
    } else Pair(m, a)
    
    // Fast path: nothing to multiply.
    if (m == 0L) return a / d
    
    // With m * m2 = q * d + r, the result is q + a / d + (a % d + r) / d, so the full sum m * m2 +
    // a is never formed.
    val multiplied = multiplyDivRem(m, m2, d)
    val sum = multiplied.quotient.add( (a / d).add( (a % d).add(multiplied.remainder) / d ) )
    return sum
}



internal fun multiplyAdd(m: Long, m2: Long, a: Long): Long {
    val (m, a) = if (m > 0 && a < 0) {
        Pair(m - 1, a + m2)
    } else if (m < 0 && a > 0) {
        Pair(m + 1, a - m2)
    } else Pair(m, a)
    
    return m.multiply(m2).add(a)
}

private val POWERS_OF_TEN = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)

internal fun getPowersOfTen(): IntArray = POWERS_OF_TEN

private fun highInt(value: Long): Long = (value shr 32) and 0xFFFFFFFFL

private fun bitAt(value: Long, b: Int): Long = (value shr b) and 0x1



private fun lowInt(value: Long): Long = value and 0xFFFFFFFFL

/**
 * Zero doubles as the overflow signal: it is returned for a true zero product, for Long.MIN_VALUE
 * * -1, and whenever product / right does not give back left.
 */
internal fun multiplyOrZero(left: Long, right: Long): Long {
    return if (right == -1L) {
        if (left == Long.MIN_VALUE) 0 else -left
    } else if (right == 1L) {
        left
    } else {
        val product: Long = left * right
        if (product / right != left) {
            0L
        } else {
            product
        }
    }
}


internal fun multiplyDivRem(a: Long, b: Long, divisor: Long): DivRem {
    if (a == 0L || b == 0L) return DivRem(0, 0)
    
    // Attempt a quick multiplication/division first
    val product = multiplyOrZero(a, b)
    // Zero operands were returned earlier, so a zero here means overflow; otherwise e.g. a = 3, b
    // = 4, divisor = 5 gives DivRem(2, 2).
    if (product != 0L) {
        return DivRem(product / divisor, product % divisor)
    }
    
    // Multiply and divide by the same value.
    if (b == divisor) return DivRem(a, 0)
    // Multiply and divide by the same value.
    if (a == divisor) return DivRem(b, 0)
    
    // Do the full signed 128 bit multiply into a high and a low word
    val aSignExtension: Long = if (a >= 0) 0 else -1
    val bSignExtension: Long = if (b >= 0) 0 else -1
    val aLow: Long = lowInt(a)
    val aHigh: Long = highInt(a)
    val bLow: Long = lowInt(b)
    val bHigh: Long = highInt(b)
    // Operands are split into unsigned 32-bit halves. The sign-extension terms add the
    // two's-complement correction, and the partial products with their carries form the 128-bit
    // product as high and low words.
    val cross = aSignExtension * bLow + aHigh * bHigh + bSignExtension * aLow
    val aHighBLow = aHigh * bLow
    val bHighALow = bHigh * aLow
    val x0 = aLow * bLow
    val middle = lowInt(aHighBLow) + lowInt(bHighALow) + highInt(x0)
    val upper = highInt(middle) + lowInt(cross) + highInt(aHighBLow) + highInt(bHighALow)
    var low = (lowInt(middle) shl 32) or lowInt(x0)
    var high = lowInt(upper) or
        ((highInt(upper) + highInt(cross) + lowInt(aSignExtension * bHigh + aHigh * bSignExtension)) shl 32)
    
    // The sign of the product is the top bit of the 128 bit result
    val sign: Long = if (bitAt(high, 63) == 1L) -1 else 1
    if (sign == -1L) {
        // 128-bit negate
        low = low.inv() + 1
        high = high.inv()
        if (low == 0L) {
            high += 1
        }
    }
    
    // Do the divide
    var quotient = 0L
    var remainder = 0L
    for (i in 127 downTo 0) {
        // remainder = 2 * remainder + bit i of the 128 bit value.
        remainder = (remainder shl 1) or ((if (i < 64) low shr i else high shr (i - 64)) and 1L)
        
        // A negative remainder had its top bit shifted in and already exceeds any positive
        // divisor; a quotient bit at 63 or above cannot fit a signed Long.
        if(remainder >= divisor || remainder < 0) {
            remainder -= divisor
            if(i >= 63) throw  ArithmeticException("The result of a multiplication followed by division overflows a long")
            quotient = quotient or (1L shl i)
        }
    }
    // The magnitude was divided, so both results take the product's sign.
    quotient *= sign
    remainder *= sign
    return DivRem(quotient, remainder)
}
