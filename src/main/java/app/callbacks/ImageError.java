package app.callbacks;

/**
 * The error of a finished image load, passed to {@link ImageListener} and {@link ImageOriginListener}.
 */
public class ImageError {
}
