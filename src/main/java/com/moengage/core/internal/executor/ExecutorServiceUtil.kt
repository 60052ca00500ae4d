/*
 * Creates thread pools and thread factories. getExecutorService picks a java.util.concurrent pool
 * for the requested type and casts it to the caller's type. getThreadFactory builds a pool tag
 * from the prefix and optional instance id and passes it to the default factory.
 * getThreadFactoryForInstance supplies the instance key as that id.
 */
package com.moengage.core.internal.executor

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.thread.MoEngageDefaultThreadFactory
import com.moengage.core.internal.thread.getThreadPoolTag
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * T is reified, so the cast is checked at runtime; for example, asking for a
 * ScheduledExecutorService with UNRESTRICTED_POOL_SIZE throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : ExecutorService?> getExecutorService(
    executorServiceType: ExecutorServiceType,
    threadFactory: ThreadFactory,
    corePoolSize: Int = Int.MAX_VALUE
): T =
    when (executorServiceType) {
        ExecutorServiceType.UNRESTRICTED_POOL_SIZE -> {
            // A cached pool ignores corePoolSize.
            Executors.newCachedThreadPool(threadFactory)
        }
        ExecutorServiceType.RESTRICTED_POOL_SIZE -> {
            // newFixedThreadPool throws IllegalArgumentException when corePoolSize is zero or
            // negative.
            Executors.newFixedThreadPool(corePoolSize, threadFactory)
        }
        ExecutorServiceType.SCHEDULED_POOL -> {
            Executors.newScheduledThreadPool(corePoolSize, threadFactory)
        }
    } as T

internal fun getThreadFactory(prefix: String?, instanceId: String? = null): ThreadFactory {
    return MoEngageDefaultThreadFactory.getDefaultThreadFactory(getThreadPoolTag(prefix, instanceId))
}

internal fun getThreadFactoryForInstance(prefix: String?, sdkInstance: SdkInstance): ThreadFactory {
    return getThreadFactory(prefix, sdkInstance.instanceKey)
}
