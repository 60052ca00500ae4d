package app.callbacks;

/**
 * Information on an image, passed to {@link ImageListener} and {@link ImageOriginListener}.
 */
public class ImageInfo {
}
