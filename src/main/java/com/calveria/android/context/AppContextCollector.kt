package com.calveria.android.context

import android.content.Context
import com.calveria.android.internal.NativeUtils

internal class AppContextCollector(
    context: Context,
    errors: MutableMap<String, String>,
    identifier: String?,
    nativeUtils: NativeUtils
) : BluetoothCollector(
    context,
    errors,
    identifier,
    nativeUtils
)
