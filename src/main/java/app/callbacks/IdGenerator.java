/*
 * Hands out ids from one static AtomicLong shared by all callers and formats an id as a version
 * string; the singleton instance holds no state.
 */
package app.callbacks;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.JvmStatic;

public final class IdGenerator {

    @NotNull
    public static final IdGenerator instance = new IdGenerator();

    @NotNull
    private static final AtomicLong counter = new AtomicLong();

    private IdGenerator() {
    }

    // region Static Methods

    @JvmStatic
    public static final long nextId() {
        // incrementAndGet makes the first id 1 and gives concurrent callers distinct values.
        return counter.incrementAndGet();
    }

    @JvmStatic
    @NotNull
    public static final String toVersionString(long id) {
        // For id 7 this returns "v7".
        return String.valueOf("v" + id);
    }

    // endregion
}
