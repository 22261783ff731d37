package ascii

/** Text helpers of the size measurer (text.layout.MeasureTextHolder) and app.uuid.Uuid's text form. */
object AsciiUtils {

    /** [text] written [count] times in a row. */
    @JvmStatic
    fun repeat(count: Int, text: String): String = text.repeat(count)

    /** ASCII bytes as text, one char a byte. */
    @JvmStatic
    fun bytesToString(bytes: ByteArray): String = String(bytes, Charsets.US_ASCII)
}
