package plugin.base.model

import account.status.InstallType

/** Represents the app status for an app instance. */
internal class InstanceAppStatus(val instanceMeta: InstanceMeta, val appStatus: InstallType)
