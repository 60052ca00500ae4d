// Stand-in for the react-native-branch module (Branch deep-link SDK, not served). Only the static
// members MainApplication and MainActivity call. initSession (and onNewIntent, for a link reaching the
// running activity) play the session callback: the link's query parameters (type, id, query,
// merchant_id, category) are its session data, handed once per intent to the app's DeepLinkLauncher.
package io.branch.rnbranch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalderex.utils.DeepLinkLauncher;

import org.json.JSONException;
import org.json.JSONObject;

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
        openLink(intent.getData(), intent);
    }

    public static void initSession(Uri uri, Activity activity) {
        sessionUri = uri;
        openLink(uri, activity.getIntent());
    }

    private static void openLink(Uri uri, Intent intent) {
        if (uri == null || uri.isOpaque() || intent.getBooleanExtra("branch_used", false)) {
            return;
        }
        intent.putExtra("branch_used", true);
        JSONObject params = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException e) {
            return;
        }
        new DeepLinkLauncher(params).start();
    }
}
