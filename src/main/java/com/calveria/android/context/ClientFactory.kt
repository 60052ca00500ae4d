package com.calveria.android.context

import com.calveria.android.signals.SignalStore

/**
 * Returns a provider that builds a [SignalStore] from the shared signals map.
 */
internal fun signalStoreProvider(signals: MutableMap<String, String>): () -> SignalStore = {
    SignalStore(signals)
}
