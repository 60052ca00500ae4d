/*
 * Adds mutation to ImageHierarchy: progress, image, placeholder, error and failure updates, and
 * reset; progress calls carry an immediate flag.
 */
package app.image.controller;

import android.graphics.drawable.Drawable;

import app.annotations.ControllerScope;

@ControllerScope public interface MutableHierarchy extends ImageHierarchy {

  void setProgress(float progress, boolean immediate);

  void setImage(Drawable drawable, float progress, boolean immediate);

  void setPlaceholderImage(Drawable drawable);

  void onError(Throwable throwable);

  void onFailure(Throwable throwable);

  void reset();
}
