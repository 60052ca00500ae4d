package app.crashlytics.breadcrumbs;

import androidx.annotation.Nullable;

import android.util.Log;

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
  public void registerHandler(@Nullable BreadcrumbHandler handler) {
    Log.d("FirebaseCrashlytics",
            "Could not register handler for breadcrumbs events.");
  }
}
