/*
 * Final holder class for a private int constant, DEFAULT_LENGTH, set to 40.
 */
package app.support;

public final class Defaults {
   private static final int DEFAULT_LENGTH = 40;
}
