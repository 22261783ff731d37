package app.parcel

/**
 * Lazy initializer for a [TextTableHolder]: kind 0 builds the title, any other kind the rows.
 */
internal class TextTableRowsProvider (
        val owner: TextTableHolder,
        val kind: Int
) : () -> Any? {
    /**
     * Any kind other than 0 gives the rows, each wrapped in a new holder.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> LocalizedTextHolder(owner.table.title)
        else -> owner.table.rows.map { TextTableRowHolder(it) }
    }
}
