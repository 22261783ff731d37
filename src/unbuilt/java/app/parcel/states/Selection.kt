package app.parcel.states

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators2.TypedParcelCreator

public data class Selection(public val a: Parcelable?, public val b: Parcelable?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Either side may be null, as writeParcelable accepts null; a must be written before b.
        dest.writeParcelable(a, flags)
        dest.writeParcelable(b, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Selection> = TypedParcelCreator(9)

        public val EMPTY: Selection = Selection(null, null)
    }
}
