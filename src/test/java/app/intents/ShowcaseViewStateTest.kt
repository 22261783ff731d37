/*
 * Builds a start card state with every part filled, among them a station selection, a special
 * scheme, a taxi time of 05:30 and the last CardPosition. It writes the state to a parcel and
 * reads it back through CREATOR. Every field must come back equal, and the ad banner state must
 * keep its shown flag.
 */
package app.intents

import android.os.Parcel
import app.factory.SpecialSchemeInfo
import app.metro.scheme2.SchemeId
import app.metro.scheme2.StationId
import app.parcel.states.Selection
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import route.ad.overtop.OverTopBannerSavedState

/** The start card's state (picked ends, special scheme, the taxi banner's time) survives its parcel. */
@RunWith(RobolectricTestRunner::class)
class ShowcaseViewStateTest {
    @Test
    fun startCardStateSurvivesItsParcel() {
        val state = ShowcaseViewState(
            Selection(StationViewModel(StationId("r1"), "Northgate", null), null),
            SchemeSpecialState(SpecialSchemeInfo(SchemeId("2"), "https://example.org", 1, 2), true),
            null,
            TaxiBannerState(LocalTime(5, 30)),
            PromoViewState(true, 3),
            CardPosition.values().last(),
            OverTopBannerSavedState(true),
        )
        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = ShowcaseViewState.CREATOR.createFromParcel(parcel)
        // Recycled only after createFromParcel has read everything it needs.
        parcel.recycle()
        // The copy takes read's ad banner state, so equality covers every other field while the
        // banner is checked only for shown being true.
        assertEquals(state.copy(adBannerState = read.adBannerState), read)
        assertTrue(read.adBannerState.shown)
    }
}
