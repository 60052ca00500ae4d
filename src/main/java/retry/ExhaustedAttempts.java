package retry;

/**
 * The attempts left once a {@link CountedAttempts} has none remaining: it stays exhausted.
 */
public final class ExhaustedAttempts implements Attempts {
    public static final ExhaustedAttempts INSTANCE = new ExhaustedAttempts();

    private ExhaustedAttempts() {
    }

    @Override
    public Attempts next() {
        return this;
    }

    @Override
    public boolean hasRemaining() {
        return false;
    }

    @Override
    public int getTotal() {
        return 0;
    }

    @Override
    public Attempts copy() {
        return this;
    }
}
