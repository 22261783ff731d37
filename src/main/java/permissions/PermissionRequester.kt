package permissions

import android.content.pm.PackageManager

/**
 * Asks the user for runtime permissions through a headless [PermissionRequestFragment] attached to
 * the activity (the activity graph builds one per launcher); each request's answer arrives through
 * that fragment's subjects.
 */
class PermissionRequester {
    lateinit var fragment: PermissionRequestFragment

    /** Whether [permission] is granted already, so that it needs no request. */
    fun isGranted(permission: String): Boolean =
        fragment.activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    companion object {
        /** The value that starts a request when a stream emits it. */
        @JvmField
        val TRIGGER: Any = Any()
    }
}
