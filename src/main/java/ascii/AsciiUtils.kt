package ascii

/** The text form of app.uuid.Uuid. */
object AsciiUtils {

    /** ASCII bytes as text, one char a byte. */
    @JvmStatic
    fun bytesToString(bytes: ByteArray): String = String(bytes, Charsets.US_ASCII)
}
