package text

/** The text helper the mail sign-in's IMAP step names (R8's merged statics). */
object AsciiUtils {

    /** [text] with every [old] made [new], letter case ignored where [ignoreCase]. */
    @JvmStatic
    fun replace(text: String, old: String, new: String, ignoreCase: Boolean): String = text.replace(old, new, ignoreCase)
}
