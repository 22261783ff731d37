package hashutils

/** The end of a data class's toString (text.compat.BidiRun): its last field, then [end]. */
object HashUtils {

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Boolean, end: Char): String =
        builder.append(value).append(end).toString()
}
