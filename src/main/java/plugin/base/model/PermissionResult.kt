package plugin.base.model

/**
 * Describes the outcome of a permission request.
 */
internal class PermissionResult(val isGranted: Boolean, val type: PermissionType) {
    /**
     * A plain class would otherwise print only its class name and hash.
     */
    override fun toString(): String = "PermissionResult(isGranted=$isGranted, type=$type)"
}
