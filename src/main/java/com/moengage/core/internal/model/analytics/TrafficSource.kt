package com.moengage.core.internal.model.analytics

import com.moengage.core.internal.model.data.BatchSource

/**
 * Returns true when the traffic source is null or has none of its fields set; the source url is not considered.
 */
internal fun TrafficSource?.isEmpty(): Boolean {
    // Elvis binds tighter than &&, so a null receiver makes every term true. Extras counts as
    // empty when null or empty.
    return this?.source.isNullOrEmpty()
            && this?.medium.isNullOrEmpty()
            && this?.campaignName.isNullOrEmpty()
            && this?.campaignId.isNullOrEmpty()
            && this?.content.isNullOrEmpty()
            && this?.term.isNullOrEmpty()
            && this?.extras?.isEmpty() ?: true
}

internal fun TrafficSource?.isNotEmpty(): Boolean = !isEmpty()

internal fun TrafficSource.mapToBatchSource(): BatchSource {
    return BatchSource(
        source = this.source,
        medium = this.medium,
        campaignName = this.campaignName,
        campaignId = this.campaignId,
        sourceUrl = this.sourceUrl,
        content = this.content,
        term = this.term,
        extras = this.extras.ifEmpty { null }
    )
}
