/*
 * Holds the optional extra lines shown under a route step, namely a list of direction strings and
 * an optional arrival interval, as a parcelable list item. Equality and hashing cover both fields,
 * so two items with equal lists and equal intervals compare equal. The item is written to a parcel
 * field by field and rebuilt through the shared CREATOR.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.Duration
import java.util.ArrayList

public class AdditionalInfoItem(val directions: ArrayList<String>, val arriveInterval: Duration?) : ListItem {

    /**
     * Lists are compared by content, and a null interval equals only another null interval.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalInfoItem) return false

        val thisDirections = directions
        val otherDirections = other.directions
        if (thisDirections != otherDirections) return false

        if (arriveInterval != other.arriveInterval) return false

        return true
    }

    override fun hashCode(): Int {
        var result = directions.hashCode()
        // A null interval adds 0, so items differing only by null versus non-null intervals can
        // still collide.
        result = 31 * result + (arriveInterval?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AdditionalInfoItem(directions=$directions, arriveInterval=$arriveInterval)"

    override fun describeContents(): Int = 0

    /**
     * Whatever rebuilds this item must read the string list first and then the serializable
     * interval, in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(directions)
        dest.writeSerializable(arriveInterval)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdditionalInfoItem> = ItemCreator(0)
    }

}
