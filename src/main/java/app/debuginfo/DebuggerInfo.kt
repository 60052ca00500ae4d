package app.debuginfo

/**
 * Data class, so equals, hashCode, copy and toString cover every field.
 */
internal data class DebuggerInfo(
    val subject: String,
    val debuggerStatus: DebuggerStatus,
    val logLevel: String,
    val startTime: String,
    val endTime: String,
    val workspaceId: String,
    val environment: String,
    /**
     * The device id of the device.
     */
    val deviceId: String,
    /**
     * The `uniqueId` of the SDK instance.
     */
    val uniqueId: String,
    val timeZone: String,
)
