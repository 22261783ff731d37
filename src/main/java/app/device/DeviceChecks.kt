package app.device

import android.app.ActivityManager
import android.content.Context

/** Device checks (ActionDispatcher 26). */
object DeviceChecks {
    /**
     * Whether the device can draw the scheme itself: OpenGL ES 2.0 or later, which the scheme's
     * renderer needs (a guess from the one caller, which falls back to the alternative maps link).
     */
    @JvmStatic
    fun isSupported(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return (manager?.deviceConfigurationInfo?.reqGlEsVersion ?: 0) >= 0x20000
    }
}
