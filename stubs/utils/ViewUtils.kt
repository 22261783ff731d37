// Stand-in for the Facebook SDK's instrument helper that its ANR reporter reads (the SDK is not here).
package utils

object ViewUtils {
    /** Whether [thread] runs the SDK's code: a frame of its stack is in the SDK's package. */
    @JvmStatic
    fun isTrackedThread(thread: Thread): Boolean = thread.stackTrace.any { it.className.startsWith("com.facebook") }
}
