package state

import android.os.Parcel
import androidx.customview.view.AbsSavedState

/** A view's saved state with one flag, written as a byte after the parent's state. */
class FlagHolder(parcel: Parcel) : AbsSavedState(parcel, FlagHolder::class.java.classLoader) {
    var flag = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeByte(if (flag) 1 else 0)
    }
}
