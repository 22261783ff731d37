package app.parcel.states

import android.os.Parcel
import android.os.Parcelable

/** The two ends of a route, From ([first]) and To ([second]); either may be unset. */
public data class Selection<out T : Parcelable>(public val first: T?, public val second: T?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Either side may be null, as writeParcelable accepts null; first must be written before second.
        dest.writeParcelable(first, flags)
        dest.writeParcelable(second, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Selection<Parcelable>> = object : Parcelable.Creator<Selection<Parcelable>> {
            // Both ends with their class names, first then second, as writeToParcel writes them.
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): Selection<Parcelable> = Selection(
                source.readParcelable(Selection::class.java.classLoader),
                source.readParcelable(Selection::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<Selection<Parcelable>?> = arrayOfNulls(size)
        }

        public val EMPTY: Selection<Parcelable> = Selection(null, null)
    }
}
