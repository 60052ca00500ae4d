/*
 * Callback for an uncaught exception, where either the thread or the throwable may be null.
 */
package com.pritanor.android.location;

import org.jetbrains.annotations.Nullable;

public interface CrashListener {
   void uncaughtException(@Nullable Thread thread, @Nullable Throwable throwable);
}
