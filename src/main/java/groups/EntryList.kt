package groups

/**
 * A list of entries, each filed under its [Entry.groupKey] (`WebcardSupplier`'s last kind groups
 * one).
 */
class EntryList(entries: List<Entry>) : List<EntryList.Entry> by entries {
    interface Entry {
        val groupKey: Any?
    }
}
