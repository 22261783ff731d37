/*
 * Round-trips pick types through a parcel: a Selection holding a Station and a null second end, a
 * RoutePick with a null service, and the EmptyPick object. roundTrip writes the value, rewinds,
 * reads it through the given creator and recycles the parcel after reading.
 */
package app.parcel.states

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ServiceId
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stations picked on the scheme (From, To, the picked pin) are kept in saved state. */
@RunWith(RobolectricTestRunner::class)
class SelectionParcelTest {
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun fromAndToReadBackInOrderWithAnEmptyEnd() {
        val from = Station(ServiceStationId(StationId("st1"), ServiceId("l1")), FocusType.values().first())
        // Only the first end is set; the second stays null.
        val picked = Selection<Parcelable>(from, null)
        val back = roundTrip(picked, Selection.CREATOR)
        // The cast fails unless the first end comes back as a Station.
        assertEquals(from.station, (back.first as Station).station)
        assertEquals(null, back.second)
    }

    @Test
    fun pickedStationKeepsItsKind() {
        val pick = RoutePick(ServiceStationId(StationId("st2"), null))
        assertEquals(pick, roundTrip(pick, RoutePick.CREATOR))
        // EmptyPick must read back equal to itself through its own creator.
        assertEquals(EmptyPick, roundTrip(EmptyPick, EmptyPick.CREATOR))
    }
}
