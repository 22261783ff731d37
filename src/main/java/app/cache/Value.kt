/*
 * Pairs a bitmap with string extras; equality and hashing combine the bitmap's own equals and
 * hashCode with the map's.
 */
package app.cache

import android.graphics.Bitmap

data class Value(val bitmap: Bitmap, val extras: Map<String, String>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other is Value) {
                if (this.bitmap == other.bitmap && this.extras == other.extras) {
                    return true
                }
            }
            return false
        }
    }

    override fun hashCode(): Int {
        // With the bitmap's hash as 2 and the extras' hash as 5, the result is 2 * 31 + 5 = 67.
        return this.bitmap.hashCode() * 31 + this.extras.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("Value(bitmap=")
            .append(this.bitmap)
            .append(", extras=")
            .append(this.extras)
            .append(')')
            .toString()
    }
}
