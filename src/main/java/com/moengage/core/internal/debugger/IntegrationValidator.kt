/*
 * When both the debug-build and integration-validator flags are on and the check fails, the
 * throwable is thrown from a task on the shared executor rather than in the caller; the default
 * check always fails.
 */
package com.moengage.core.internal.debugger

import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.global.GlobalState

fun validate(throwable: Throwable, validation: () -> Boolean = { false }) {
    if (
        GlobalState.isDebugBuild &&
        GlobalState.isIntegrationValidatorEnabled &&
        !validation()
    ) {
        GlobalResources.executor.execute {
            throw throwable
        }
    }
}
