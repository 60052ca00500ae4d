/*
 * Read-only view of a displayed image: its top Drawable and a bounds Rect.
 */
package app.image.controller;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.annotations.ControllerScope;

@ControllerScope public interface ImageHierarchy {

  Drawable getTopDrawable();

  Rect getBounds();
}
