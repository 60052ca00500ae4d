package app.callback;

/**
 * An update delivered to a {@link Subscribable.Subscriber}.
 */
public class Update<T> {
}
