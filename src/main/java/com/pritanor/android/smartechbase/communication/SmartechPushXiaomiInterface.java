/*
 * One-method contract that sets up push handling from a Context and a push config object.
 */
package com.pritanor.android.smartechbase.communication;

import android.content.Context;

import com.pritanor.android.utility.xiaomi.SMTXiaomiPushConfig;

import za.o_2;

public interface SmartechPushXiaomiInterface {
    void init(@o_2 Context context, @o_2 SMTXiaomiPushConfig config);
}
