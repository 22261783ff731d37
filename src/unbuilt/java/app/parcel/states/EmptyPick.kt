package app.parcel.states

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators2.TypedParcelCreator

public object EmptyPick : Accent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a single int 1, since the object has no fields to write.
        dest.writeInt(1)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<EmptyPick> = TypedParcelCreator(3)
}
