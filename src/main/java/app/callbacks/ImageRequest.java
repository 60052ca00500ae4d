package app.callbacks;

/**
 * The request of an image load, passed to {@link ImageListener}.
 */
public class ImageRequest {
}
