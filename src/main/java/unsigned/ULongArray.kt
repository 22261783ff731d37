/*
 * Presents a LongArray as a read-only ULong collection whose elements are compared by bit pattern.
 */
package unsigned

import iterators.ULongIterator

inline class ULongArray(val storage: LongArray) : Collection<ULong> {
    // Value properties

    override val size: Int
        get() = storage.size

    // Collection methods

    override fun contains(element: ULong): Boolean {
        // ULong.MAX_VALUE converts to -1L, so it matches a stored -1.
        return storage.contains(element.toLong())
    }

    override fun containsAll(elements: Collection<ULong>): Boolean {
        // The star cast lets entries that are not ULong fail the check instead of matching, and an
        // empty collection yields true.
        return (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }
    }

    override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun iterator(): Iterator<ULong> {
        return ULongIterator(4, storage)
    }
}
