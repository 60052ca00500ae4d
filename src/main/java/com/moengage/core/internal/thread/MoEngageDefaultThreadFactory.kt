package com.moengage.core.internal.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Factory for creating threads for an Executor for the MoEngageThreadPool.
 */
internal class MoEngageDefaultThreadFactory private constructor(
    /**
     * Applied as a thread identifier in thread calls.
     */
    private val tag: String
) : ThreadFactory {

    /**
     * The counter belongs to each factory, so each factory numbers its threads from 1.
     */
    private val threadNumber = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        // getAndIncrement keeps names unique when threads are created concurrently, for example
        // tag-1, then tag-2.
        return Thread(runnable, getThreadName(tag, threadNumber.getAndIncrement()))
    }

    internal companion object {
        internal fun getDefaultThreadFactory(tag: String) = MoEngageDefaultThreadFactory(tag)
    }
}
