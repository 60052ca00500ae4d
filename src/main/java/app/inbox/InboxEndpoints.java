/*
 * Keeps the inbox messages endpoint path as a private constant.
 */
package app.inbox;

import org.jetbrains.annotations.NotNull;

public final class InboxEndpoints {
  @NotNull
  private static final String inboxMessagesEndpoint = "v1/getAndroidInboxMessages";
}
