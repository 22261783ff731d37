/*
 * Serialized form of Uuid that writes the high half and then the low half as two longs and reads
 * them back in the same order.
 */
package app.uuid

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class UuidProxy : Externalizable {

    var mostSignificantBits: Long = 0L
    var leastSignificantBits: Long = 0L

    /**
     * Runs after readExternal and turns the proxy into a Uuid. An all-zero pair maps to the shared
     * Uuid.ZERO instead of a new object.
     */
    private fun readResolve(): Any {
        val mostSignificantBits = mostSignificantBits
        val leastSignificantBits = leastSignificantBits
        if (mostSignificantBits == 0L && leastSignificantBits == 0L) {
            return Uuid.ZERO
        } else {
            return Uuid(mostSignificantBits, leastSignificantBits)
        }
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    companion object {
        /**
         * A fixed serial version keeps streams written by this class readable for as long as the
         * value stays unchanged.
         */
        private const val serialVersionUID = 0L
    }

}
