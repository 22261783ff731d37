package app.sync

/**
 * Keeps a [Target] showing a given set of items: each update removes the items no longer given and
 * adds the new ones; an item whose key is already shown stays as it is.
 */
class SyncHelper<T>(private val target: Target<T>) {

    /** What the items are shown on. */
    interface Target<T> {
        /** Items with equal keys are the same item on the target. */
        fun key(item: T): Any

        fun add(item: T, animated: Boolean)

        fun remove(item: T, animated: Boolean)
    }

    private var shown = LinkedHashMap<Any, T>()

    /** The items shown now, in the order they were given. */
    val secondary: Collection<T>
        get() = shown.values.toList()

    fun updateSelections(items: Collection<T>, animated: Boolean) {
        val next = LinkedHashMap<Any, T>()
        items.forEach { next[target.key(it)] = shown[target.key(it)] ?: it }
        shown.forEach { (key, item) -> if (key !in next) target.remove(item, animated) }
        next.forEach { (key, item) -> if (key !in shown) target.add(item, animated) }
        shown = next
    }
}
