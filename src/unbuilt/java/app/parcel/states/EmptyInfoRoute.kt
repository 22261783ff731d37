package app.parcel.states

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators2.TypedParcelCreator

/**
 * No equals override, so separate instances are never equal to each other.
 */
public class EmptyInfoRoute : PickState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EmptyInfoRoute> = TypedParcelCreator(7)
    }
}
