package listing

/**
 * Stand-in for the slab library's list interface (served by no registry): what takes a list's
 * items (a [List]) to show.
 */
interface ListSubmitter {
    fun submitItems(items: Any)
}
