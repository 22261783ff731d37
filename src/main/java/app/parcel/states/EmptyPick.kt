package app.parcel.states

import android.os.Parcel
import android.os.Parcelable

public object EmptyPick : Accent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a single int 1, since the object has no fields to write.
        dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<EmptyPick> = object : Parcelable.Creator<EmptyPick> {
        // One int is written and skipped; the state is the one shared object.
        override fun createFromParcel(source: Parcel): EmptyPick {
            source.readInt()
            return EmptyPick
        }

        override fun newArray(size: Int): Array<EmptyPick?> = arrayOfNulls(size)
    }
}
