package app.inbox;

import za.m_2;

public final class InboxEndpoints {
  /**
   * Relative path, with no leading slash or host part.
   */
  @m_2
  private static final String inboxMessagesEndpoint = "v1/getAndroidInboxMessages";
}
