/*
 * Represents a 128-bit identifier as two longs, ordered by unsigned comparison and printed in the
 * 8-4-4-4-12 hex form. Java serialization never writes it directly. writeReplace hands a UuidProxy
 * to the stream, and readObject refuses direct reads, so the proxy's readResolve is the only way
 * back to a Uuid.
 */
package app.uuid

import app.ui.buttons.ButtonClickObservable
import ascii.AsciiUtils
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class Uuid(val mostSignificantBits: Long, val leastSignificantBits: Long): Comparable<Uuid>, Serializable {

    /**
     * Serialization writes this proxy in place of the Uuid, with both halves copied into it.
     */
    private fun writeReplace(): Any {
        return UuidProxy().apply {
            mostSignificantBits = this@Uuid.mostSignificantBits
            leastSignificantBits = this@Uuid.leastSignificantBits
        }
    }

    @Throws(InvalidObjectException::class)
    private fun readObject(`in`: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    /**
     * The halves compare as unsigned values, high half first. A high half of -1 counts as the
     * largest value, so it sorts after 1.
     */
    override fun compareTo(other: Uuid): Int {
        if(this.mostSignificantBits != other.mostSignificantBits) {
            return java.lang.Long.compareUnsigned(this.mostSignificantBits, other.mostSignificantBits)
        } else {
            return java.lang.Long.compareUnsigned(this.leastSignificantBits, other.leastSignificantBits)
        }
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        } else if(other is Uuid) {
            return this.mostSignificantBits == other.mostSignificantBits && this.leastSignificantBits == other.leastSignificantBits
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // XOR folds both halves before hashing, so equal Uuids always hash alike.
        return java.lang.Long.hashCode(mostSignificantBits xor leastSignificantBits)
    }

    override fun toString(): String {
        // 8-4-4-4-12 hex digits separated by '-'
        val text = ByteArray(36)
        // The high half fills the first three groups and the low half the last two. The groups
        // start at offsets 0, 9, 14, 19 and 24, and dashes sit between them at 8, 13, 18 and 23.
        ButtonClickObservable.writeHexBytes(mostSignificantBits, text, 0, 0, 4)
        text[8] = 45
        ButtonClickObservable.writeHexBytes(mostSignificantBits, text, 9, 4, 6)
        text[13] = 45
        ButtonClickObservable.writeHexBytes(mostSignificantBits, text, 14, 6, 8)
        text[18] = 45
        ButtonClickObservable.writeHexBytes(leastSignificantBits, text, 19, 0, 2)
        text[23] = 45
        ButtonClickObservable.writeHexBytes(leastSignificantBits, text, 24, 2, 8)
        return AsciiUtils.bytesToString(text)
    }

    companion object {

        val ZERO: Uuid = Uuid(0L, 0L)

    }

}
