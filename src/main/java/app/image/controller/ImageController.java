/*
 * Controllers are scoped by ControllerScope and handed out by ControllerBuilder; the hierarchy is
 * optional, so getHierarchy may return null and setHierarchy accepts null.
 */
package app.image.controller;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

import javax.annotation.Nullable;
import app.annotations.ControllerScope;

/**
 * Controller attached to an image view: lifecycle, touch handling, hierarchy and content description.
 */
@ControllerScope public interface ImageController {

  void onAttach();

  void onDetach();

  /**
   * Returns a boolean result for the event, as in Android's own touch handling.
   */
  boolean onTouchEvent(MotionEvent event);

  Animatable getAnimatable();

  void setVisible(boolean visible);

  @Nullable ImageHierarchy getHierarchy();
  void setHierarchy(@Nullable ImageHierarchy hierarchy);

  /**
   * Comparison goes through the implementation rather than equals.
   */
  boolean isSameController(ImageController other);

  String getContentDescription();

  void setContentDescription(String contentDescription);
}
