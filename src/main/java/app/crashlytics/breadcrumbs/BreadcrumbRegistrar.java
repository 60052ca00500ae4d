package app.crashlytics.breadcrumbs;

import androidx.annotation.Nullable;

/**
 * Interface for a component that can register {@code BreadcrumbHandler}s to receive events.
 */
public interface BreadcrumbRegistrar {
  /**
   * Register a handler so it can start receiving events.
   *
   * @param handler The handler to register to receive events.
   */
  void registerHandler(@Nullable BreadcrumbHandler handler);
}
