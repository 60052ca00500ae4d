package app.crashlytics.breadcrumbs;

import androidx.annotation.Q_2;

import com.google.firebase.crashlytics.internal.g_2;

/**
 * Default implementation of {@link BreadcrumbRegistrar}; it only logs that the handler
 * could not be registered.
 */
public class DefaultBreadcrumbRegistrar implements BreadcrumbRegistrar {
  /**
   * Drops the handler and only logs a message, so the handler never receives events from this
   * registrar.
   */
  @Override
  public void registerHandler(@Q_2 BreadcrumbHandler handler) {
    g_2.f()
        .b(
            "Could not register handler for breadcrumbs events.");
  }
}
