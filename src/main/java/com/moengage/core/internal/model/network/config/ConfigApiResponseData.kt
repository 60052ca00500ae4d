/*
 * Types the raw config response string; as an inline class it usually needs no wrapper object.
 */
package com.moengage.core.internal.model.network.config

@JvmInline
internal value class ConfigApiResponseData(val data: String)
