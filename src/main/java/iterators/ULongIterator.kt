package iterators

/** Iterates an unsigned array's storage (kind 4: unsigned.ULongArray's longs, in order). */
class ULongIterator(private val kind: Int, private val storage: LongArray) : Iterator<ULong> {
    private var index = 0

    override fun hasNext(): Boolean = index < storage.size

    override fun next(): ULong {
        if (index >= storage.size) throw NoSuchElementException(index.toString())
        return storage[index++].toULong()
    }
}
