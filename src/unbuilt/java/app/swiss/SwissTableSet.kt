/*
 * Exposes a NodeSet as a MutableSet, delegating single-element operations, size, clear, equality
 * and text to it. The bulk operations work directly on the base's open-addressing storage: control
 * words holding one byte per slot, read eight at a time, plus a parallel slots array. removeAll
 * repeats the hash probe per element and removes hits with removeAt, while retainAll scans the
 * groups and removes tested slots whose element the argument lacks. Each bulk call reports a
 * change by comparing size before and after.
 */
package app.swiss

import app.swiss.iteration.SwissTableIterator

class SwissTableSet<K>(private val base: NodeSet<K>) : MutableSet<K> {

    override val size: Int get() = base.size

    override fun contains(element: K): Boolean = base.contains(element)

    /**
     * An empty argument returns true.
     */
    override fun containsAll(elements: Collection<K>): Boolean {
        for (element in elements) {
            if (!base.contains(element)) return false
        }
        return true
    }

    override fun isEmpty(): Boolean = base.isEmpty()

    /**
     * The iterator is given this wrapper, not the base set.
     */
    override fun iterator(): MutableIterator<K> = SwissTableIterator(this)

    override fun add(element: K): Boolean = base.add(element)

    override fun addAll(elements: Collection<K>): Boolean {
        val oldSize = base.size
        for (element in elements) {
            // Writes each element straight into the slot chosen by findInsertIndex instead of
            // calling add.
            val index = base.findInsertIndex(element)
            base.slots[index] = element
        }
        return base.size != oldSize
    }

    override fun remove(element: K): Boolean = base.remove(element)

    override fun removeAll(elements: Collection<K>): Boolean {
        val oldSize = base.size
        for (element in elements) {
            // Probe the control words group by group until the element or an empty slot is found
            val hash = (element?.hashCode() ?: 0) * -862048943
            val hash2 = hash xor (hash shl 16)
            // h2 takes the low seven bits for the byte match below, and the higher bits pick the
            // start index: hash2 = 300 gives h2 = 44 and a start of 2 and mask.
            val h2 = hash2 and 127
            val mask = base.mask
            var index = (hash2 ushr 7) and mask
            var c = 0
            var found = -1
            probe@ while (true) {
                val control = base.control
                val shift = (index and 7) shl 3
                val bits0 = control[index shr 3] ushr shift
                // The window of eight control bytes starting at index can straddle two longs, so
                // the next word is shifted in. When shift is 0, the sign term is zero and drops
                // that part, avoiding a shift by 64, which the JVM treats as a shift by 0. For
                // example, index 13 gives shift 40 and takes the top three bytes of word 1 and the
                // low five of word 2.
                val bits: Long = (((-shift.toLong()) shr 63) and (control[(index shr 3) + 1] shl (64 - shift))) or bits0
                val match = (h2 * 72340172838076673L) xor bits
                var mi = match.inv() and (match - 72340172838076673L) and -9187201950435737472L
                while (mi != 0L) {
                    // Each set bit marks a candidate byte; its trailing-zero count divided by
                    // eight is the offset within the window, wrapped by mask.
                    val pos = ((java.lang.Long.numberOfTrailingZeros(mi) shr 3) + index) and mask
                    // Candidates are confirmed with equals, since h2 alone can collide.
                    if (base.slots[pos] == element) {
                        found = pos
                        break@probe
                    }
                    // Clears the lowest set bit to try the next candidate.
                    mi = mi and (mi - 1L)
                }
                if ((bits and (bits.inv() shl 6) and -9187201950435737472L) != 0L) {
                    break
                }
                c += 8
                // Probe steps grow by eight each round: starting from 5 with mask 63, the window
                // moves to 13, 29, 53, then 21.
                index = (index + c) and mask
            }
            // found stays -1 when the element is absent, and then nothing is removed.
            if (found >= 0) {
                base.removeAt(found)
            }
        }
        return base.size != oldSize
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        val oldSize = base.size
        val set = base
        val slots = set.slots
        val control = set.control
        var groupIndex = 0
        // The final control word is never scanned as a group; with fewer than two words nothing is
        // scanned and false is returned.
        val lastIndex = control.size - 2
        if (lastIndex >= 0) {
            while (true) {
                val group = control[groupIndex]
                // Skip groups that hold no full slots
                if (((group.inv() shl 7) and group and -9187201950435737472L) == -9187201950435737472L) {
                    if (groupIndex == lastIndex) break
                    groupIndex++
                } else {
                    // upTo is 8 for groups before lastIndex and 7 at lastIndex. For groupIndex 3
                    // and lastIndex 5 the inverted difference is 1 and ushr 31 gives 0, while
                    // equal indices invert to -1 and give 1.
                    val upTo = 8 - ((((groupIndex - lastIndex).inv()) ushr 31))
                    var j = 0
                    // mask is a copy of the group word, so removals inside this group do not
                    // change which bytes are visited.
                    var mask = group
                    while (j < upTo) {
                        // Only slots whose control byte is below 128 are tested, and each is kept
                        // only if elements contains it, so an empty argument removes every tested
                        // slot.
                        if ((mask and 255L) < 128L) {
                            val pos = (groupIndex shl 3) + j
                            if (!elements.contains(slots[pos])) {
                                set.removeAt(pos)
                            }
                        }
                        mask = mask shr 8
                        j++
                    }
                    // Only the lastIndex group stops at 7, so this ends the scan after it.
                    if (upTo != 8) break
                    if (groupIndex == lastIndex) break
                    groupIndex++
                }
            }
        }
        return base.size != oldSize
    }

    override fun clear() = base.clear()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same class, so a subclass instance never equals a SwissTableSet;
        // otherwise the base sets are compared.
        if (other == null || this::class.java != other::class.java) return false
        other as SwissTableSet<*>
        return base == other.base
    }

    /**
     * Hash and text come from base, matching an equality that compares base.
     */
    override fun hashCode(): Int = base.hashCode()

    override fun toString(): String = base.toString()
}
