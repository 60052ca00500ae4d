package app.callback2;

import androidx.annotation.O_2;

public interface ResultCallback {
   /**
    * Receives one result, passed as a JSON-encoded string rather than a parsed object.
    */
   void onResult(@O_2 String jsonValue);
}
