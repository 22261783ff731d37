package textutil

/** Text helpers of the start-up config (SwitchProvider 0). */
object AsciiUtils {

    /** [text] as a decimal int, or null where it is none (empty, not a number, out of range). */
    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text?.toIntOrNull()
}
