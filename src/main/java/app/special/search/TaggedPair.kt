package app.special.search

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ServiceId
import app.parcel.ColorData
import lorrirex.ParcelCreator

/** A station's service tag in the search list: its [query], [tagName] and optional [color]. */
internal data class TaggedPair(val query: String?, val tagName: String?, val color: ColorData?) : Parcelable {
    override fun describeContents() = 0

    /** The layout that kind 28 of [ParcelCreator] reads: query, tag name, a 0/1 flag and the color. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeString(tagName)
        if (color == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            color.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaggedPair> = ParcelCreator(28) as Parcelable.Creator<TaggedPair>
    }
}

/** A service found by the search: its id ([value]) and its tag. */
internal data class TaggedWrapper(val value: ServiceId, val taggedPair: TaggedPair) : ru.yandex.metro.special.ui.search.SpecialSearchItem() {
    override fun describeContents() = 0

    /** The id, then the tag: the layout that [ParcelCreator]'s last kind reads. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        value.writeToParcel(dest, flags)
        taggedPair.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaggedWrapper> = ParcelCreator(29) as Parcelable.Creator<TaggedWrapper>
    }
}
