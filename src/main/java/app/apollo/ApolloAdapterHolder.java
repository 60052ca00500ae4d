package app.apollo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the adapter class for the annotated type.
 */
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
public @interface ApolloAdapterHolder {
  /**
   * Source retention only, so nothing of this annotation reaches compiled classes.
   */
  Class<?> adapter();
}
