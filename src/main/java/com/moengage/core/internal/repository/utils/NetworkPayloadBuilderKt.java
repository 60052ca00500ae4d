/*
 * Holds the private field name "app_key" for authorization in network payloads.
 */
package com.moengage.core.internal.repository.utils;

import org.jetbrains.annotations.NotNull;

public final class NetworkPayloadBuilderKt {
    @NotNull
    private static final String AUTHORIZATION_APP_KEY_FIELD = "app_key";
}
