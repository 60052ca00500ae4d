/*
 * Read-only handle on an asynchronous result: state queries, a nullable result and exception, and
 * blocking waits that may throw InterruptedException.
 */
package app.tasks;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public
interface Task<TResult> {

    @Nullable
    TResult getResult();

    public void await()
            throws InterruptedException;

    /**
     * Bounded form of await, taking an amount and a TimeUnit.
     */
    public boolean awaitTimeout(long timeoutValue, @NotNull TimeUnit timeoutUnit)
            throws InterruptedException;

    public boolean isCompleted();

    public boolean isSuccessful();

    public boolean isCancelled();

    @Nullable
    public Exception getException();
}
