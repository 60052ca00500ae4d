/*
 * Single-method callback that receives a result as a non-null string.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface ResultCallback {
   void onResult(@NonNull String jsonValue);
}
