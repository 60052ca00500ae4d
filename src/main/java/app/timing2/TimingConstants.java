package app.timing2;

public final class TimingConstants {
	private static final long TIMEOUT_MS = 900;
}
