/*
 * Holds a permission name together with whether it is granted.
 */
package app.permission

data class Permission(val name: String, val granted: Boolean)
