/*
 * Contract for fetching inbox messages for a request, returning a NetworkResult.
 */
package app.inbox;

import app.inbox.model.InboxRequest;

import com.moengage.core.internal.model.NetworkResult;

import za.m_2;

public interface InboxApi {
  @m_2
  NetworkResult fetchInboxMessages(@m_2 InboxRequest request);
}
