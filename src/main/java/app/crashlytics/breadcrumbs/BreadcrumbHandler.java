package app.crashlytics.breadcrumbs;

import androidx.annotation.O_2;

/**
 * Receives breadcrumb strings from any registrar it is registered with.
 */
public interface BreadcrumbHandler {
  /** Called when the handler receives a breadcrumb. */
  void recordBreadcrumb(@O_2 String breadcrumb);
}
