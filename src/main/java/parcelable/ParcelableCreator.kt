/*
 * Rebuilds dialog requests and actions, saved card state, colours and geo points from a Parcel for
 * kind 11 and kinds 22 to 29. Kinds 22 and 23 share readRequest. Kind 23 reads two ints and then a
 * flag int, where 0 leaves the nested request null and any other value reads one.
 */
package parcelable

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.metro.common.dialog.domain.Action
import ru.yandex.metro.common.dialog.domain.Request
import ru.yandex.metro.common.dialog.domain.TextMessageRequest
import ru.yandex.metro.common.dialog.domain.action.NfcOpenSettingAction
import ru.yandex.metro.common.domain.model.Color
import ru.yandex.metro.common.domain.model.GeoPoint
import ru.yandex.metro.common.domain.model.GeoPointByData
import ru.yandex.metro.common.domain.model.GeoPointByNative
import ru.yandex.metro.common.domain.model.GeoRectByData
import l5.NativeParcels
import app.experiments.actions.ToggleAction
import app.parcel.state.CardSavedState

/**
 * The merged creators of the program's parcelables, picked by [kind]; each reads the fields in the
 * order its class's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        11 -> CardSavedState(parcel, CardSavedState::class.java.classLoader)
        22 -> readRequest(parcel)
        23 -> TextMessageRequest(
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else readRequest(parcel)
        )
        // The int is read only to step past it, and the action gets nothing from the parcel.
        24 -> {
            parcel.readInt()
            NfcOpenSettingAction()
        }
        25 -> {
            parcel.readInt()
            ToggleAction()
        }
        26 -> Color(parcel.readInt())
        27 -> GeoPointByData(parcel.readDouble(), parcel.readDouble())
        28 -> GeoPointByNative(NativeParcels.readNative(parcel, com.yandex.metrokit.GeoPoint::class.java))
        // Both corners are read in order with GeoPoint's class loader, and either one may come
        // back null.
        29 -> {
            val loader = GeoPoint::class.java.classLoader
            @Suppress("DEPRECATION")
            GeoRectByData(parcel.readParcelable<GeoPoint>(loader), parcel.readParcelable<GeoPoint>(loader))
        }
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>

    /**
     * Reads a button name int, then an Action that must not be null (the !! throws
     * NullPointerException otherwise), then a flag int where any nonzero value means true.
     */
    private fun readRequest(parcel: Parcel): Request {
        val buttonName = parcel.readInt()
        @Suppress("DEPRECATION")
        val action = parcel.readParcelable<Action>(Action::class.java.classLoader)!!
        return Request(buttonName, action, parcel.readInt() != 0)
    }
}
