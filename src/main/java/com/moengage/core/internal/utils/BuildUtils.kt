package com.moengage.core.internal.utils

import android.os.Build

/**
 * SDK level device information helper methods.
 */

/**
 * Retrieves the OS version API level of the device.
 *
 * @return The OS version API level.
 */
internal fun getDeviceOsApiLevel() = Build.VERSION.SDK_INT

/**
 * Retrieves the OS version of the device.
 *
 * @return The OS version as a string.
 */
internal fun getDeviceOsVersion(): String = Build.VERSION.RELEASE

/**
 * Retrieves the manufacturer of the device.
 *
 * @return The manufacturer as a string.
 */
internal fun deviceManufacturer(): String = Build.MANUFACTURER

/**
 * Retrieves the device model.
 *
 * @return The device model as a string.
 */
internal fun getDeviceModel(): String = Build.MODEL

/**
 * Retrieves the device name.
 *
 * @return The device name as a string.
 */
internal fun getDeviceName(): String = Build.DEVICE

/**
 * Retrieves the product name of the device.
 *
 * @return The product name as a string.
 */
internal fun getDeviceProduct(): String = Build.PRODUCT
