// Stand-in for the Facebook SDK's text helper that its crash handler reads (the SDK is not here).
package textutils

object AsciiUtils {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
