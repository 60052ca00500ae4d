/*
 * Fluent builder for an ImageController: each setter returns a ControllerBuilder so calls can be
 * chained before build.
 */
package app.image.controller;

import android.net.Uri;

import javax.annotation.Nullable;

public interface ControllerBuilder {

  ControllerBuilder setOldController(@Nullable ImageController oldController);

  ControllerBuilder setTag(@Nullable String id);

  ControllerBuilder setCallerContext(Object callerContext);

  ControllerBuilder setUri(Uri uri);

  ImageController build();
}
