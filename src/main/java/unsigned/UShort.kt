/*
 * Wraps a Short that is read as 0 to 65535 for ordering and printing.
 */
package unsigned

inline class UShort(private val value: Short) : Comparable<UShort> {
    // Comparison methods

    override fun compareTo(other: UShort): Int {
        // Masking maps Short -1 to 65535, so it orders above 1.
        return this.value.toInt().and(0xFFFF).compareTo(other.value.toInt().and(0xFFFF))
    }

    override fun toString(): String {
        return value.toInt().and(0xFFFF).toString()
    }
}
