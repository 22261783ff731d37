package savedstate

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import app.parcel.creators2.TypedParcelCreator

/** A view's saved state with a count, written after the parent's state (TypedParcelCreator kind 16). */
class CountedItem(parcel: Parcel) : AbsSavedState(parcel, CountedItem::class.java.classLoader) {
    var count = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountedItem> = TypedParcelCreator(16)
    }
}
