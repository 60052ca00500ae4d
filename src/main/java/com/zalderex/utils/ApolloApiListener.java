/*
 * Callback contract with one method for a completed task and one for a failed task, each receiving
 * the response.
 */
package com.zalderex.utils;

import d.b.a.j.m;

public interface ApolloApiListener {

    void onTaskCompleted(m<?> response);
    void onTaskFailed(m<?> response);
}
