// Stand-in for the engagement SDK's FCM bridge (not served), under the obfuscated names the app
// calls: k() takes a push payload, l() a new token. There is no push pipeline on this host, so the
// payload and the token are dropped.
package com.moengage.firebase;

import android.content.Context;

import java.util.Map;

public final class a_2 {

    public static final Companion b = new Companion();

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 f() {
        return INSTANCE;
    }

    public void k(Context context, Map<String, String> payload) {
    }

    public void l(Context context, String token) {
    }

    public static final class Companion {
        private Companion() {
        }

        public a_2 a() {
            return INSTANCE;
        }
    }
}
