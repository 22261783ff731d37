package advert

import app.external.HistoryEntry
import app.fragment.backstack.BackStackState
import app.metro.scheme2.SchemeId
import app.metro.scheme2.StationId
import app.norvibex.StationCardScreen
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import connectivity.ConnectionError
import downloadstate.DownloadFailed
import downloadstate.DownloadFinished
import downloadstate.SchemeDownload
import org.junit.Assert.assertEquals
import org.junit.Test

class SchemeStepFunctionTest {
    /** A station's card opened over the special scheme replaces the station card already open. */
    @Test
    fun stationCardStepReplacesTheOpenCard() {
        val scheme = SchemeId("moscow")
        val card = StationCardScreen::class.java.name
        val start = BackStackState(listOf(HistoryEntry("scheme", scheme), HistoryEntry(card, scheme, StationId("1"))), 1)

        val result = SchemeStepFunction(scheme, 15, StationId("2")).invoke(start) as BackStackState

        assertEquals(listOf("scheme", card), result.entries.map { it.entryName })
        assertEquals(StationId("2"), (result.entries.last() as HistoryEntry).screenArg2)
    }

    /** The scheme's download is waited for until it ends, unless it failed for want of a connection. */
    @Test
    fun downloadStepWaitsOutConnectionFailures() {
        val id = SchemeId("spb")
        val step = SchemeStepFunction(null, 6, id)
        assertEquals(false, step(None))
        assertEquals(true, step(SchemeDownload(id, DownloadFinished).toOptional()))
        assertEquals(false, step(SchemeDownload(id, DownloadFailed(ConnectionError())).toOptional()))
        assertEquals(true, step(SchemeDownload(id, DownloadFailed(IllegalStateException())).toOptional()))
        assertEquals(true, step(SchemeDownload(SchemeId("kazan"), DownloadFailed(ConnectionError())).toOptional()))
    }
}
