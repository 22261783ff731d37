package app.parcel

/**
 * Lazy initializer for a [TextTableRowHolder]: kind 0 builds the title, any other kind the content.
 */
internal class TextTableTitleProvider (
        val row: TextTableRowHolder,
        val kind: Int
) : () -> Any? {
    /**
     * Any kind other than 0 gives the content; each call builds a new holder.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> LocalizedTextHolder(row.row.title)
        else -> LocalizedTextHolder(row.row.content)
    }
}
