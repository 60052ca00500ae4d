/*
 * Keeps a 900 millisecond timeout as a private constant in a final class.
 */
package app.timing;

public final class TimingConstants {
	private static final long TIMEOUT_MS = 900;
}
