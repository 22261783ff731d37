/*
 * Writes a SchemeId to a parcel, reads it back through CREATOR and checks equality by value;
 * SchemeId.EMPTY must also equal an id built from an empty string.
 */
package app.metro.scheme2

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchemeIdTest {
    @Test
    fun schemeIdSurvivesParcelAndEqualsByValue() {
        val parcel = Parcel.obtain()
        SchemeId("sc77").writeToParcel(parcel, 0)
        // Rewinds so that CREATOR reads from the first value written.
        parcel.setDataPosition(0)
        val read = SchemeId.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(SchemeId("sc77"), read)
        assertEquals(SchemeId.EMPTY, SchemeId(""))
    }
}
