/*
 * Creates Data backed by DataMapImpl, optionally seeded from a copy of initialData, and applies
 * the builder to it before returning it.
 */
@file:JvmName("DataKt")

package com.moengage.core.internal.collection

import com.moengage.core.internal.collection.impl.DataMapImpl

fun buildDataMap(builder: Data.() -> Unit): Data {
    val data = DataMapImpl()
    return data.apply(builder)
}

fun emptyDataMap(): Data {
    return DataMapImpl()
}

fun buildDataMap(initialData: Map<String, Any>, builder: Data.() -> Unit): Data {
    val data = DataMapImpl(initialData)
    return data.apply(builder)
}
