package com.pritanor.android.location;

import za.o_2;

public interface CrashListener {
   /**
    * Matches the signature of Thread.UncaughtExceptionHandler, so an adapter can forward calls
    * directly.
    */
   void uncaughtException(@o_2 Thread thread, @o_2 Throwable throwable);
}
