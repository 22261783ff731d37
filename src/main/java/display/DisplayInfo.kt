package display

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState
import app.parcel.creators.ParcelCreator

/** A view's saved display state: the parent's state, then its own fields in the order ParcelCreator(9) reads them. */
class DisplayInfo(parcel: Parcel) : AbsSavedState(parcel, DisplayInfo::class.java.classLoader) {
    var textValue: String? = null
    var floatValue = 0f
    var flag = false
    var otherText: String? = null
    var intValue = 0
    var otherInt = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(textValue)
        dest.writeFloat(floatValue)
        dest.writeInt(if (flag) 1 else 0)
        dest.writeString(otherText)
        dest.writeInt(intValue)
        dest.writeInt(otherInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayInfo> = ParcelCreator(9)
    }
}
