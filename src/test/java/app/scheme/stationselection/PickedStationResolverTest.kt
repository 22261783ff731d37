package app.scheme.stationselection

import app.metro.scheme2.ServiceId
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationId
import app.parcel.states.LabelKind
import app.parcel.states.Selection2
import app.parcel.states.StationSelectionInfo
import app.scheme2.SchemeFeature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A station tapped on the scheme goes to the end its label names, and an already chosen one swaps the ends. */
@RunWith(RobolectricTestRunner::class)
class PickedStationResolverTest {
    private fun id(station: String, service: String? = null) = ServiceStationId(StationId(station), service?.let(::ServiceId))

    @Test
    fun picksReplaceOrSwapTheEnds() {
        val resolver = PickedStationResolver(SchemeFeature())
        val ab = Selection2(id("a"), id("b"))
        assertEquals(Selection2(id("a"), id("c")), resolver.applyItemSelection(ab, StationSelectionInfo(id("c"), LabelKind.RIGHT)))
        assertEquals(Selection2(id("c"), id("b")), resolver.applyItemSelection(ab, StationSelectionInfo(id("c"), LabelKind.LEFT)))
        // The same station on another line still counts as chosen.
        assertEquals(Selection2(id("b"), id("a")), resolver.applyItemSelection(ab, StationSelectionInfo(id("a", "red"), LabelKind.RIGHT)))
        assertEquals(ab, resolver.applyItemSelection(ab, StationSelectionInfo(id("a"), LabelKind.LEFT)))
    }
}
