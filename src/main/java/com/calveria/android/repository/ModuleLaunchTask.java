/*
 * Fills the owner's shared moduleRequest with the SDK key, module URL, app id and a version
 * parameter. For a module not listed in allowedHosts, and only while the host Activity is still
 * reachable, it then asks the module for its context data. That data comes back through a callback
 * and is queued on the owner's single-thread executor. There it is merged with the pending name
 * and sent through the owner's request sender. Exceptions at each stage are caught and not
 * rethrown, and call() returns null on every path.
 */
package com.calveria.android.repository;

import android.app.Activity;

import com.calveria.android.common.ShieldModule;
import com.calveria.android.internal.SnapshotTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;

final class ModuleLaunchTask extends SnapshotTask {

    private static long[] keys = new long[3 * 2];

    static {
        keys[0] = 328718848L;
        keys[1] = 587659309L;
        keys[2] = 1017641808L;
        keys[3] = 343719232L;
        keys[4] = 91077976L;
        keys[5] = 382726207L;
    }

    private String pendingName;
    private WeakReference activityRef;
    private ShieldModule module;
    private StringArrayEvaluator owner;

    ModuleLaunchTask(StringArrayEvaluator owner, ShieldModule shieldModule,
                     WeakReference activityReference, String moduleName) {
        this.owner = owner;
        this.module = shieldModule;
        this.activityRef = activityReference;
        this.pendingName = moduleName;
    }

    @Override
    public final Object call() throws Exception {
        return buildRequest();
    }

    private Void buildRequest() {
        try {
            // moduleRequest is owner state. These setters run on the calling thread, while
            // setModuleParams and send run later on the executor thread, so the request that is
            // sent carries whatever values were set last.
            owner.moduleRequest.setSdkKey(sdkKey);
            owner.moduleRequest.setUrl(module.getUrl());
            owner.moduleRequest.setAppId(appId);

            final HashMap<String, String> params = new HashMap<>();
            params.put(decodeString(""), version);
            owner.moduleRequest.setVersionParams(params);

            // A module whose name is in allowedHosts gets the request configured, but no context
            // lookup and no send.
            if (allowedHosts.contains(module.getModuleName())) {
                return null;
            }
            // The Activity is held weakly, so if it has been collected nothing is dispatched. The
            // cast requires activityRef to hold an Activity; otherwise the ClassCastException is
            // caught below.
            final Activity hostContext = (Activity) activityRef.get();
            if (hostContext != null) {
                // The lambda hands the module's collected parameters, together with pendingName,
                // to dispatchLaunch whenever the module invokes it.
                module.getContext(activityRef, params1 -> dispatchLaunch(pendingName, params1));
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    private void dispatchLaunch(final String eventId,
                                final HashMap<String, String> defaultData) {
        try {
            // Queuing on the single-thread executor sends module results one at a time, in
            // submission order, off the thread that delivered them.
            owner.singleThreadScheduledExecutor.submit(() -> sendResult(eventId, defaultData));
        } catch (Exception e) {
        }
    }

    private void sendResult(final String eventId, final HashMap<String, String> hashMap) {
        try {
            final HashMap<String, String> networkError = new HashMap<>();
            // The event id entry goes in first and putAll copies the module's map over it, so a
            // module key equal to the decoded key replaces the event id.
            networkError.put(decodeString(""), eventId);
            networkError.putAll(hashMap);
            owner.moduleRequest.setModuleParams(networkError);
            owner.getRequestSender().send(owner.moduleRequest);
        } catch (Exception e) {
        }
    }

    // Decodes an obfuscated string constant using a shift-register key stream.
    public static String decodeString(String input) {
        // The state is seeded from keys[0]. For each visited character, the state is shifted right
        // and refilled at the top from XOR feedback of itself, in the manner of a linear-feedback
        // shift register, and the (char) cast keeps it within 16 bits. The updated state is then
        // mixed with the input character to yield one output character.
        int state = (int) ModuleLaunchTask.keys[0] ^ 0x13975109;
        final StringBuilder output = new StringBuilder();
        long step;
        int inverted;
        for (int index = (int) ModuleLaunchTask.keys[1] ^ 0x2306f82d; index < input.length(); index = index
                + ((int) step ^ 0x56dbd59) + ((int) step ^ 0x56dbd59) + (~((int) step ^ 0x56dbd59) | inverted)
                + (((int) step ^ 0x56dbd59) + index - (((int) step ^ 0x56dbd59) + index
                + ((int) step ^ 0x56dbd59) + (~((int) step ^ 0x56dbd59) | inverted)))) {
            long[] keys = ModuleLaunchTask.keys;
            // The feedback XORs four right-shifted copies of the state, and only its masked bits
            // are shifted back into the top of the state.
            int feedback = state >> ((int) keys[1] ^ 0x2306f82d) ^ state >> ((int) keys[2] ^ 0x3ca7fb52)
                    ^ state >> ((int) keys[3] ^ 0x147cbd43) ^ state >> 5;
            long mask = keys[4];
            state = (char) (state >> ((int) mask ^ 0x56dbd59)
                    | (char) (feedback & ((int) mask ^ 0x56dbd59)) << ((int) keys[5] ^ 0x16cff030));
            final char current = input.charAt(index);
            int sum = current + state;
            long offset = ModuleLaunchTask.keys[4];
            int invertedBits = ~current | ~state;
            // Each output char depends on the current input char and the freshly updated state;
            // the cast to char truncates the arithmetic to 16 bits.
            output.append((char) (((int) offset ^ 0x56dbd59) + sum + invertedBits
                    - (sum - (((int) offset ^ 0x56dbd59) + sum + invertedBits))));
            // step and inverted are set at the end of each pass because the loop's increment
            // expression reads them.
            step = ModuleLaunchTask.keys[4];
            inverted = ~index;
        }
        return output.toString();
    }
}
