/*
 * Reinterprets an int's raw IEEE 754 bit pattern as a float.
 */
package app.math;

public final class BitsConverter {

  public static final float toFloat(int bits) {
    return Float.intBitsToFloat(bits);
  }
}
