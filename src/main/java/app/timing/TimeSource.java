/*
 * Declares time lookups by index, elapsed and current time, comparison and a running flag, with -1
 * marking unset values.
 */
package app.timing;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe( Nullsafe.Mode.LOCAL )
public interface TimeSource {
   int INDEX_UNSET = -1;
   int COUNT_UNSET = -1;

   long getTimeAt( int index );

   long getElapsed( long time );

   long now();

   int compare( long first, long second );

   boolean isRunning();
}
