/*
 * Writes route segments and a details transfer row to a Parcel and reads them back with their
 * creators, comparing with equals. For that to pass, each type must read its fields in the order
 * it writes them, optional parts included.
 */
package route.segment

import android.os.Parcel
import android.os.Parcelable
import app.items.AlertItem
import app.items.TransferItem
import app.route.RouteDetailsTransfer
import org.joda.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A route's segments and details rows are kept in the routes card's saved state: each reads back as written. */
@RunWith(RobolectricTestRunner::class)
class RouteSegmentParcelTest {
    /**
     * Writes the value, rewinds to position 0, reads it back through the given creator, and
     * recycles the parcel only after the read. Without the rewind, the read would start at the end
     * of the written data.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun segmentsAndTransferRowsReadBackWithTheirOptionalParts() {
        // One alternate has a null short name and the other has a value, so a null in the middle
        // of the list is covered.
        val ride = RideSegment(
            Duration.standardSeconds(420), true,
            ServiceInfo2("Line 1", "1", null),
            arrayListOf(ServiceInfo2("Line 2", null, null), ServiceInfo2("Line 3", "3", null)),
        )
        val walk = TransferSegment(Duration.standardSeconds(180), false, true, false)
        // The present alert sits between null fields, so a null on either side of it must not
        // shift what is read.
        val transfer = RouteDetailsTransfer(
            TransferItem(Duration.standardSeconds(180), listOf("A", "B")),
            null, null, AlertItem("Closed", "Exit 2 is closed", emptyList()), null,
        )
        assertEquals(ride, roundTrip(ride, RideSegment.CREATOR))
        assertEquals(walk, roundTrip(walk, TransferSegment.CREATOR))
        assertEquals(transfer, roundTrip(transfer, RouteDetailsTransfer.CREATOR))
    }
}
