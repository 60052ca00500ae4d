package com.calveria.android.context

import com.calveria.android.appset.ProbeActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ProbeRunner(
    private val owner: ProbeHost,
    private val results: MutableList<Map<String, Any>>,
    private val builder: StringBuilder
) {
    // Starts the three probes concurrently, then records a label for each one that reports true, in order.
    suspend fun run(scope: CoroutineScope) {
        val primary = scope.async {
            ProbeHost.runTimed {
                ProbeHost.prepare(owner)
                ProbeActions.primary()
            }
        }
        val secondary = scope.async {
            ProbeHost.runTimed {
                ProbeHost.prepare(owner)
                ProbeActions.secondary()
            }
        }
        val tertiary = scope.async {
            ProbeHost.runTimed {
                ProbeHost.prepare(owner)
                ProbeActions.tertiary()
            }
        }

        // Awaiting in this fixed order keeps labels in probe order even if a later probe finishes
        // first; a probe's exception is rethrown here, skipping later labels.
        if (primary.await()) {
            // Only this coroutine calls record, never the async blocks, so results and builder are
            // not written concurrently.
            ProbeHost.record(results, builder, ProbeHost.labels(owner).resolveLabel("ch"))
        }
        if (secondary.await()) {
            ProbeHost.record(results, builder, ProbeHost.labels(owner).resolveLabel("ci"))
        }
        if (tertiary.await()) {
            ProbeHost.record(results, builder, ProbeHost.labels(owner).resolveLabel("cj"))
        }
    }
}
