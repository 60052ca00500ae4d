package app.callback;

import androidx.annotation.O_2;

import app.threading.MainThread;

public interface Subscribable<T> {

  interface Subscriber<T> {
    @MainThread
    void onUpdate( Update<T> update );
  }

  void subscribe( @O_2 Subscriber<T> subscriber );
}
