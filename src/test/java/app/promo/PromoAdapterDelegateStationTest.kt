/*
 * Checks PromoAdapterDelegate, built with a LayoutInflater and a number. Built with 3, it claims a
 * ResetPageState row and inflates a StationViewHolder for it. After binding, each tap on the
 * holder's info icon emits the bound item on stationInfoClicks. Built with 2, it refuses the same
 * row, and it refuses an arbitrary object.
 */
package app.promo

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.ResetPageState
import stations.StationViewHolder

@RunWith(RobolectricTestRunner::class)
class PromoAdapterDelegateStationTest {
    /**
     * The AppCompat theme wrapper lets the row layouts inflate in the plain test application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)

    @Test
    fun aStationRowHandsOnTheBoundItemAtEachInfoClick() {
        val delegate = PromoAdapterDelegate(LayoutInflater.from(context), 3)
        val item = ResetPageState()
        assertTrue(delegate.isForViewType(item))

        val holder = delegate.onCreateViewHolder(FrameLayout(context)) as StationViewHolder
        // The click stream is subscribed before the bind, so both taps below are recorded.
        val clicked = delegate.stationInfoClicks.test()
        delegate.bindViewHolder(item, holder, mutableListOf())
        holder.infoIcon.performClick()
        holder.infoIcon.performClick()

        // Two taps must give two emissions of the very item bound, not one emission or a copy.
        clicked.assertValues(item, item)
    }

    @Test
    fun onlyTheStationDelegateTakesStationRows() {
        assertFalse(PromoAdapterDelegate(LayoutInflater.from(context), 3).isForViewType(Any()))
        assertFalse(PromoAdapterDelegate(LayoutInflater.from(context), 2).isForViewType(ResetPageState()))
    }
}
