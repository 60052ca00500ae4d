package app.crashlytics.breadcrumbs;

import androidx.annotation.NonNull;

/**
 * Receives breadcrumb strings from any registrar it is registered with.
 */
public interface BreadcrumbHandler {
  /** Called when the handler receives a breadcrumb. */
  void recordBreadcrumb(@NonNull String breadcrumb);
}
