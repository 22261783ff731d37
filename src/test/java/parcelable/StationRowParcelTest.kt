package parcelable

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.driving.summary.Price
import org.joda.time.Duration
import summary.PriceSummary
import summary.SummaryTime

/**
 * The station card's rows travel in parcels through the merged creator: the separator row is
 * told apart by identity, so it must come back as the same object, and a title row keeps an
 * absent subtitle without shifting the row read after it.
 */
@RunWith(RobolectricTestRunner::class)
class StationRowParcelTest {

    @Test
    fun rowsReadBackInOrder() {
        val parcel = Parcel.obtain()
        TitledParcel("Exit 3", null).writeToParcel(parcel, 0)
        UnitParcelC.writeToParcel(parcel, 0)
        TitledParcel("Exit 4", "Theatre Square").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val first = TitledParcel.CREATOR.createFromParcel(parcel) as TitledParcel
        val separator = UnitParcelC.CREATOR.createFromParcel(parcel)
        val last = TitledParcel.CREATOR.createFromParcel(parcel) as TitledParcel
        parcel.recycle()

        assertEquals("Exit 3", first.title)
        assertNull(first.subtitle)
        assertSame(UnitParcelC, separator)
        assertEquals("Exit 4", last.title)
        assertEquals("Theatre Square", last.subtitle)
    }
}

/** A taxi ride's summary comes back whole: time before price, a zero duration as Duration.ZERO. */
@RunWith(RobolectricTestRunner::class)
class PriceSummaryParcelTest {

    @Test
    fun summaryReadsBackTimeThenPrice() {
        val parcel = Parcel.obtain()
        val ride = PriceSummary(SummaryTime(Duration(90000L), "2 min"), Price("RUB", null, 3500L))
        ride.writeToParcel(parcel, 0)
        SummaryTime(Duration.ZERO, null).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        assertEquals(ride, PriceSummary.CREATOR.createFromParcel(parcel))
        assertSame(Duration.ZERO, SummaryTime.CREATOR.createFromParcel(parcel).duration)
        parcel.recycle()
    }
}
