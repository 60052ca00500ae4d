// Stand-in for the engagement SDK's push helper (not served), under the obfuscated name the app
// calls. i() tells whether a push payload came from the SDK's platform, by the project's own
// origin key (PushConstants.PUSH_FROM_KEY / MOENGAGE_KEY).
package com.moengage.pushbase;

import java.util.Map;

import campaigns.core.model.PushConstants;

public final class c_2 {

    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 f() {
        return INSTANCE;
    }

    public boolean i(Map<String, String> payload) {
        return payload != null && PushConstants.MOENGAGE_KEY.equals(payload.get(PushConstants.PUSH_FROM_KEY));
    }
}
