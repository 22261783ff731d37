package app.fragment.backstack

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.util.UUID
import app.metro.scheme2.ParcelCreator

/**
 * Represents a single entry in a hosted back stack. Implementing a [StackEntry] is how clients add
 * their own fragments to the back stack.
 *
 * @param id a unique identifier for this entry, also used as the fragment tag.
 * @param entryName an optional name for the entry.
 * @param groupId the container view id to use for new instances of this fragment, or null to use 0.
 *   Only the last entry of each group stays attached.
 * @param animations the [FragmentAnimations] to use when animating this fragment.
 */
open class StackEntry (
    id: String,
    open val entryName: String?,
    val groupId: Int?,
    val animations: FragmentAnimations?,
) : Parcelable {

    val entryId: String = id

    /**
     * Each entry built this way gets a fresh random UUID string, so its fragment tag differs from
     * every other entry's.
     */
    constructor(
        entryName: String?,
        groupId: Int?,
        animations: FragmentAnimations?,
    ) :  this (
        UUID.randomUUID().toString(),
        entryName,
        groupId,
        animations,
    )

    /**
     * Subclasses must override this. BackStackController calls it for the last entry of a group
     * that has no fragment yet.
     */
    open fun createFragment(): Fragment {
        throw NotImplementedError("Client should implement this method")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryId)
        dest.writeString(entryName)
        // Each nullable field is a 0/1 flag followed by the value when present. groupId 5 writes
        // 1, 5; null writes just 0.
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupId)
        }
        if (animations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The four animation ints follow the flag directly in the same parcel.
            animations.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StackEntry> = ParcelCreator(22)
    }
}
