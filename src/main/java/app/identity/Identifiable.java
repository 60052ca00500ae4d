/*
 * Contract for an object with a settable string id, an enabled flag and a token.
 */
package app.identity;

import org.jetbrains.annotations.NotNull;

public interface Identifiable {

    void setId(@NotNull String str);

    boolean isEnabled();

    @NotNull
    String getToken();

    @NotNull
    String getId();
}
