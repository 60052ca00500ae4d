package com.moengage.core.internal.thread

internal const val instanceIdentifier = "Instance"
internal const val threadIdentifier = "MoEngage"

/**
 * Generates a thread name based on the given tag & number.
 * Format: [tag]-[number] e.g. MoEngage-12.
 *
 * @param tag applied in thread calls.
 * @param number thread number.
 * @return The generated thread name.
 */
internal fun getThreadName(tag: String, number: Int): String = "$tag-$number"

/**
 * Generates a tag for naming threads associated with a MoEngageInstance or for the SDK.
 * Uses the identifiers defined in the file.
 *
 * @param instanceId instance identifier.
 * @param instanceIdentifier application identifier.
 *
 * @return The generated thread tag.
 */
internal fun getThreadPoolTag(instanceId: String?, instanceIdentifier: String? = null): String {
    // The parameter instanceIdentifier hides the top-level constant here. With instanceId "a1", no
    // identifier gives "MoEngage-a1", and identifier "x" gives "MoEngage-Instance-x-a1".
    return if (instanceIdentifier == null) {
        if (instanceId != null) "$threadIdentifier-$instanceId" else threadIdentifier
    } else {
        if (instanceId != null) {
            "$threadIdentifier-Instance-$instanceIdentifier-$instanceId"
        } else {
            "$threadIdentifier-Instance-$instanceIdentifier"
        }
    }
}

/**
 * Extracts the instance identifier from a thread name.
 *
 * @param threadName from which to extract the instance identifier.
 * @return instance identifier or null if not found.
 */
internal fun getThreadInstanceKey(threadName: String): String? {
    return if (isInstanceLevelThread(threadName)) {
        // This relies on the getThreadPoolTag format. Splitting "MoEngage-Instance-x-a1-3" on "-"
        // puts "x" at index 2.
        threadName.split("-")[2]
    } else {
        null
    }
}

/**
 * Determines if a thread is associated with an instance account.
 *
 * @param threadName from which to extract the instance identifier.
 * @return true if the thread is an instance account thread, otherwise false.
 */
internal fun isInstanceLevelThread(threadName: String): Boolean {
    // This is a plain substring check: any name containing "Instance" anywhere matches.
    return threadName.contains(instanceIdentifier)
}

/**
 * Determines if a thread is associated with the SDK.
 *
 * @param threadName from which to extract the instance identifier.
 * @return true if the thread is associated with the SDK, otherwise false.
 */
internal fun isMoEngageThread(threadName: String): Boolean {
    // Tags at both SDK level and instance level start with "MoEngage", so instance threads also
    // match here.
    return threadName.startsWith(threadIdentifier)
}
