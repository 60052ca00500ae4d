/*
 * Passes a Context to k_2.h through one static method; the private constructor prevents creating
 * instances.
 */
package app.mlkit;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.mlkit.common.sdkinternal.k_2;

public class MlKitInitializer {

  private MlKitInitializer() {
  }

  public static void initialize(@NonNull Context context) {
    k_2.h(context);
  }
}
