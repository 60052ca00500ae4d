/*
 * Defines the callbacks LoggerDispatcher invokes, one per dispatch method with matching
 * parameters, covering throwable reports of several severities, library load start, detail, error
 * and success, initialization and generic events. Implementations must supply all twelve methods,
 * since none has a default body.
 */
package app.logging;

import com.facebook.soloader.D_2;
import com.facebook.soloader.K_2;

import javax.annotation.Nullable;
import app.events.LoggerEvent;

public interface LoggerListener {
   void reportCritical( @Nullable Throwable t);
   void reportWarning( @Nullable Throwable t);
   void reportError( @Nullable Throwable t);
   void reportHandled( @Nullable Throwable t, boolean handled);
   void reportLoadError(D_2 err, String libName, int loadFlags);
   void reportLibraryLoad(K_2 lib);
   void reportLoadStart(String libName, int loadFlags);
   void reportLoadDetail(String libName, @Nullable String info, int loadFlags);
   void reportInit();
   void reportEvent(LoggerEvent event);
   void reportRecovered( @Nullable Throwable t, boolean handled);
   void reportException( @Nullable Throwable t);
}
