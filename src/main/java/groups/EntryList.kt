package groups

/**
 * Written (no file holds it; `WebcardSupplier`'s last kind groups one): a list of entries, each
 * filed under its [Entry.groupKey].
 */
class EntryList(entries: List<Entry>) : List<EntryList.Entry> by entries {
    interface Entry {
        val groupKey: Any?
    }
}
