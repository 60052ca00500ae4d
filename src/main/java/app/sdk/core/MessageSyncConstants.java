/*
 * Constants for the last message sync: a default time of 0 and a private string key.
 */
package app.sdk.core;

import org.jetbrains.annotations.NotNull;

public final class MessageSyncConstants {
    public static final long defaultValue = 0;
    @NotNull
    private static final String lastMessageSyncKey = "last_message_sync";
}
