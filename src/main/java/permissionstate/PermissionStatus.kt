package permissionstate

/** Whether the permission [name] was granted, as the user last answered its request. */
data class PermissionStatus(val name: String, val granted: Boolean)
