/*
 * A SnapshotTask that, when run, passes its stored session name, parameters and callback, together
 * with the inherited sdkKey, appId, sampled and version fields, to the owning
 * StringArrayEvaluator's sendRequest and returns that result. If sdkVersionName holds non-empty
 * text, the task reports that text to the callback as an unexpected error and returns null
 * instead.
 */
package com.calveria.android.repository;

import com.calveria.android.ShieldCallback;
import com.calveria.android.ShieldException;
import com.calveria.android.internal.SnapshotTask;

import java.util.HashMap;

final class FallbackRequestTask extends SnapshotTask {

    private static long[] keys = new long[3 * 2];

    static {
        keys[0] = 901002600L;
        keys[1] = 1917823134L;
        keys[2] = 48501532L;
        keys[3] = 2126294121L;
        keys[4] = 1656419206L;
        keys[5] = 348059649L;
    }

    private ShieldCallback callback;
    private HashMap params;
    private String sessionName;
    private StringArrayEvaluator owner;

    FallbackRequestTask(StringArrayEvaluator owner, ShieldCallback callback,
                        String sequence, HashMap data) {
        this.owner = owner;
        this.callback = callback;
        this.sessionName = sequence;
        this.params = data;
    }

    @Override
    public final Object call() throws Exception {
        final String errorMessage = sdkVersionName;
        // A null or empty sdkVersionName means no error was recorded; ResponseCallback writes
        // error text into this field before calling a task again.
        if (errorMessage == null ||
                errorMessage.length() <= 0) {
            return owner.sendRequest(sdkKey, appId, sampled,
                    version, sessionName,
                    params, callback);
        } else if (callback != null) {
            callback.onFailure(ShieldException.unexpectedError(
                    new Throwable(sdkVersionName)));
        }
        return null;
    }
}
