package callback;

/**
 * Result of a request: the parsed body, or the error (may be null).
 */
public interface ResponseCallback<T, E> {
    void onSuccess(T response);

    void onError(E error);
}
