package app.callbacks;

/**
 * The origin of an image load, passed to {@link ImageOriginListener}.
 */
public class StringArrayEvaluator {
}
