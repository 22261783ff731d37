/*
 * A cache key made of a string and a map of string extras. Two keys are equal, and hash alike,
 * only when both the string and the map are equal. In a Parcel it is written as the string, then
 * the entry count, then each entry's key and value.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.dependencies.ParcelCreator

data class Key(val key: String, val extras: Map<String, String>) : Parcelable {

    /**
     * A key built this way has an empty map, so it equals only other keys whose extras are also
     * empty.
     */
    constructor(key: String) : this(key, emptyMap())

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other is Key) {
                if (this.key == other.key && this.extras == other.extras) {
                    return true
                }
            }
            return false
        }
    }

    override fun hashCode(): Int {
        // Both parts go into the hash, just as equals compares both, so equal keys always hash
        // alike.
        return this.key.hashCode() * 31 + this.extras.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("Key(key=")
            .append(this.key)
            .append(", extras=")
            .append(this.extras)
            .append(')')
            .toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        // The count comes before the entries so a reader knows how many string pairs follow; an
        // empty map writes just 0.
        dest.writeInt(this.extras.size)
        for (entry in this.extras.entries) {
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }

    companion object {
        @java.lang.Deprecated
        @JvmField
        val CREATOR: Parcelable.Creator<Key> = ParcelCreator(4) as Parcelable.Creator<Key>
    }
}
