// Stand-in for the react-native-branch module (Branch deep-link SDK, not served). Only the static
// members MainApplication and MainActivity call; it keeps the session data they hand over.
package io.branch.rnbranch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RNBranchModule {
    static boolean loggingEnabled;
    static Context appContext;
    static Intent latestIntent;
    static Uri sessionUri;

    public static void enableLogging() {
        loggingEnabled = true;
    }

    public static void getAutoInstance(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void onNewIntent(Intent intent) {
        latestIntent = intent;
    }

    public static void initSession(Uri uri, Activity activity) {
        sessionUri = uri;
    }
}
