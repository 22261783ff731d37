/*
 * An immutable, parcelable row for one scheme, with its id, highlighted title, optional icon URL,
 * activity state and whether it is preferred. copyWithState returns a new row that differs only in
 * its state.
 */
package chooser.scheme

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.SchemeId2
import parcel.creator.ParcelCreator
import ru.yandex.metro.common.domain.model.HighlightedText

data class SchemeItem(
    val id: SchemeId2,
    val title: HighlightedText,
    val iconUrl: String?,
    val state: ActivityEvent,
    val isPreferred: Boolean
) : CompletableMapper {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel data is sequential, so whatever reads this row must read the fields in exactly
        // this order.
        id.writeToParcel(parcel, flags)
        parcel.writeParcelable(title, flags)
        parcel.writeString(iconUrl)
        // The state is stored by enum name, so renaming an ActivityEvent constant changes the
        // parcel form.
        parcel.writeString(state.name)
        parcel.writeInt(if (isPreferred) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SchemeItem> = ParcelCreator(18)

        /**
         * Has the same effect as item.copy(state = state) on this data class.
         */
        @JvmStatic
        fun copyWithState(item: SchemeItem, state: ActivityEvent): SchemeItem = SchemeItem(
            id = item.id,
            title = item.title,
            iconUrl = item.iconUrl,
            state = state,
            isPreferred = item.isPreferred,
        )
    }
}
