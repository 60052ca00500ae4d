/*
 * Fans out logging and library-load notifications to every registered LoggerListener through
 * static methods, so callers need no dispatcher instance. All listeners sit in one shared array
 * behind an AtomicReference: addListener swaps in a new array, and each dispatch method reads the
 * current array once and calls the matching listener method on every entry in registration order.
 * Nothing is delivered before any listener is added or after clearListeners. An exception thrown
 * by a listener stops delivery to later ones, since no dispatch method catches it.
 */
package app.logging;

import com.facebook.soloader.D_2;
import com.facebook.soloader.K_2;

import javax.annotation.Nullable;
import app.events.LoggerEvent;

import java.util.concurrent.atomic.AtomicReference;

public class LoggerDispatcher {
   /**
    * Null means no listeners; a published array is never modified in this class, so readers
    * iterate it without locking.
    */
   private static final AtomicReference<LoggerListener[]> listeners = new AtomicReference<>();

   /**
    * Duplicates are not checked, so adding one listener twice delivers each notification to it
    * twice; a null listener is stored as given and dereferenced by every dispatch.
    */
   public static void addListener(LoggerListener listener) {

      LoggerListener[] ol;
      LoggerListener[] nl;
      AtomicReference<LoggerListener[]> listeners;
      // copy-on-write append, retried until no concurrent change interferes
      do {
         listeners = LoggerDispatcher.listeners;
         // compareAndSet compares by reference, so the loop repeats only if another thread swapped
         // the array after this read; e.g. with two listeners, nl has length 3 and the new one at
         // index 2.
         ol = listeners.get();
         if (ol == null) {
            nl = new LoggerListener[]{listener};
         } else {
            nl = new LoggerListener[ol.length + 1];
            System.arraycopy(ol, 0, nl, 0, ol.length);
            nl[ol.length] = listener;
         }

      }
      while (!listeners.compareAndSet(ol, nl));
   }

   public static void dispatchException(@Nullable Throwable t) {
      // Reads the reference once, so listeners added or cleared during this loop are seen only by
      // the next dispatch.
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportException(t);
         }
      }

   }

   public static void dispatchInit() {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportInit();
         }
      }

   }

   public static void dispatchHandled(@Nullable Throwable t, boolean handled) {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportHandled(t, handled);
         }
      }

   }

   public static void dispatchLoadStart(String libName, int loadFlags) {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportLoadStart(libName, loadFlags);
         }
      }

   }

   public static void dispatchRecovered(@Nullable Throwable t, boolean handled) {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportRecovered(t, handled);
         }
      }

   }

   public static void dispatchLoadDetail(String libName, @Nullable String info, int loadFlags) {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportLoadDetail(libName, info, loadFlags);
         }
      }

   }

   public static void dispatchWarning(@Nullable Throwable t) {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportWarning(t);
         }
      }

   }

   public static void dispatchEvent(LoggerEvent event) {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportEvent(event);
         }
      }

   }

   public static void dispatchCritical(@Nullable Throwable t) {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportCritical(t);
         }
      }

   }

   public static void dispatchLoadError(D_2 err, String libName, int loadFlags) {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportLoadError(err, libName, loadFlags);
         }
      }

   }

   public static void dispatchError(@Nullable Throwable t) {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportError(t);
         }
      }

   }

   public static void dispatchLibraryLoad(K_2 lib) {
      LoggerListener[] ll = listeners.get();
      if (ll != null) {
         for (LoggerListener l : ll) {
            l.reportLibraryLoad(lib);
         }
      }

   }

   /**
    * A dispatch already iterating its snapshot still finishes with the old array; the next
    * addListener starts a fresh one-element array.
    */
   public static void clearListeners() {
      listeners.set(null);
   }
}
