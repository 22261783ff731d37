package formatting

/**
 * A map of the SCT results as text: one "key: value" a line.
 */
object MapFormatter {
    @JvmStatic
    fun format(map: Map<*, *>): String = map.entries.joinToString(separator = "\n") { "${it.key}: ${it.value}" }
}
