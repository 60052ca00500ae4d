/*
 * Lets callers register a Subscriber whose onUpdate is annotated to run on the main thread.
 */
package app.callback;

import androidx.annotation.NonNull;

import androidx.annotation.MainThread;

public interface Subscribable<T> {

  interface Subscriber<T> {
    @MainThread
    void onUpdate( Update<T> update );
  }

  void subscribe( @NonNull Subscriber<T> subscriber );
}
