/*
 * A pick state with no data: writeToParcel puts the single int 1 into the parcel, and the creator
 * consumes that int and returns a new instance.
 */
package app.parcel.states

import android.os.Parcel
import android.os.Parcelable

public class EmptyInfoRoute : PickState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value is never checked on reading; only its presence keeps the writer and the reader
        // in step.
        dest.writeInt(1)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EmptyInfoRoute> = object : Parcelable.Creator<EmptyInfoRoute> {
            // One int is written and skipped; the state carries no data.
            override fun createFromParcel(source: Parcel): EmptyInfoRoute {
                source.readInt()
                // Each read makes a new object, and with no equals override two instances compare
                // unequal.
                return EmptyInfoRoute()
            }

            override fun newArray(size: Int): Array<EmptyInfoRoute?> = arrayOfNulls(size)
        }
    }
}
