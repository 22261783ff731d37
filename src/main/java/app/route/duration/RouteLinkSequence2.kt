/*
 * Holds a list of link ids, parcels it as a count followed by each id, and compares instances by
 * list contents.
 */
package app.route.duration

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.LinkId
import app.special.search.ParcelCreator

class RouteLinkSequence2(val links: ArrayList<LinkId>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that a reader knows how many ids follow; three links write 3 and
        // then three ids.
        dest.writeInt(links.size)
        for (item in links) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteLinkSequence2) return false
        // List equality compares element by element in order, so the same ids in a different order
        // are not equal.
        if (!this.links.equals(other.links)) return false
        return true
    }

    override fun hashCode(): Int{
        return links.hashCode()
    }

    override fun toString(): String {
        return "RouteLinkSequence(links=$links)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RouteLinkSequence2> = ParcelCreator(13)

    }

}
