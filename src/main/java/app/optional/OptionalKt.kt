/*
 * Extension functions that turn a java.util.Optional into a plain value, a nullable value, a
 * sequence or a collection. Each yields the single value when it is present and nothing or a
 * fallback when it is empty.
 */
package app.optional

import java.util.Optional

@SinceKotlin("1.8")
public fun <T : Any> Optional<out T>.asSequence(): kotlin.sequences.Sequence<T> {
    if (isPresent()) {
        return kotlin.sequences.sequenceOf(get())
    }
    return kotlin.sequences.emptySequence()
}

@SinceKotlin("1.8")
public fun <T> Optional<out T>.valueOrDefault(defaultValue: T): T {
    if (isPresent()) return get()
    return defaultValue
}

@SinceKotlin("1.8")
public fun <T : Any> Optional<out T>.valueOrElse(defaultValue: () -> T): T {
    if (isPresent()) return get()
    return defaultValue.invoke()
}

@SinceKotlin("1.8")
public fun <T : Any> Optional<T>.getOrNull(): T? = orElse(null)

@SinceKotlin("1.8")
public fun <T : Any, C : kotlin.collections.MutableCollection<in T>> Optional<T>.appendTo(destination: C): C {
    if (isPresent()) {
        destination.add(get())
    }
    return destination
}

@SinceKotlin("1.8")
public fun <T : Any> Optional<out T>.toList(): kotlin.collections.List<T> {
    if (isPresent()) {
        return kotlin.collections.listOf(get())
    }
    return kotlin.collections.emptyList()
}

@SinceKotlin("1.8")
public fun <T : Any> Optional<out T>.toSet(): kotlin.collections.Set<T> {
    if (isPresent()) {
        return kotlin.collections.setOf(get())
    }
    return kotlin.collections.emptySet()
}
