package app.apollo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the adapter class for the annotated type.
 */
@j9.e_2(j9.a_2.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface ApolloAdapterHolder {
  /**
   * Source retention only, so nothing of this annotation reaches compiled classes.
   */
  Class<?> adapter();
}
