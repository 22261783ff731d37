/*
 * Each Parcelable is written to a Robolectric Parcel, read back through its CREATOR and compared
 * by equals, once with the nullable fields filled and once with them null. Writer and reader must
 * therefore agree on field order and on how a missing value is marked.
 */
package ru.yandex.metro.scheme.domain

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.metro.common.domain.model.Language
import ru.yandex.metro.scheme.domain.model.SchemeId
import ru.yandex.metro.scheme.domain.model.ServiceId
import ru.yandex.metro.scheme.domain.model.ServiceStationId
import ru.yandex.metro.scheme.domain.model.StationId
import ru.yandex.metro.scheme.domain.model.Style

/** The scheme and the picked stations are kept in saved state: each must read back as written. */
@RunWith(RobolectricTestRunner::class)
class SchemeParcelTest {
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data; rewinding to 0 lets createFromParcel
        // start from the first field.
        parcel.setDataPosition(0)
        // also runs after the value is built, so the parcel is recycled only once nothing reads
        // from it.
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun schemeDescriptionKeepsItsOptionalLanguageAndStyle() {
        val full = SchemeDescription(SchemeId("msk"), "7", Language("ru"), Style("night"))
        val bare = SchemeDescription(SchemeId("spb"), "2", null, null)
        assertEquals(full, roundTrip(full, SchemeDescription.CREATOR))
        assertEquals(bare, roundTrip(bare, SchemeDescription.CREATOR))
    }

    @Test
    fun stationIdKeepsItsOptionalDisplayService() {
        val onLine = ServiceStationId(StationId("st1"), ServiceId("l2"))
        val alone = ServiceStationId(StationId("st2"), null)
        assertEquals(onLine, roundTrip(onLine, ServiceStationId.CREATOR))
        assertEquals(alone, roundTrip(alone, ServiceStationId.CREATOR))
    }
}
