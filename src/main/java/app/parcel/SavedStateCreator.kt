package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.parcel.state.ParcelableSize
import app.state.SavedState

/** Creator of the views' saved states; [kind] selects the state. The class loader reads the super state. */
class SavedStateCreator(private val kind: Int) : Parcelable.ClassLoaderCreator<Any> {
    override fun createFromParcel(source: Parcel, loader: ClassLoader?): Any = when (kind) {
        9 -> SavedState(source, loader)
        else -> ParcelableSize(source, loader)
    }

    override fun createFromParcel(source: Parcel): Any = createFromParcel(source, null)

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        9 -> arrayOfNulls<SavedState>(size)
        else -> arrayOfNulls<ParcelableSize>(size)
    }
}
