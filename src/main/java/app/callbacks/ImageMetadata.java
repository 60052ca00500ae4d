package app.callbacks;

/**
 * Metadata of a loaded image, passed to {@link ControllerListener#onFinalImageSet}.
 */
public class ImageMetadata {
}
