/*
 * Inflates the rate-app dialog's layout without any dialog around it and wraps it in
 * CardSheetHolder. It then subscribes a test observer to CloseIntentAccessor's stream. The sheet's
 * BottomSheetBehavior callback is called by hand with each state, so no layout, touch or animation
 * is needed.
 */
package rateapp

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.yandex.metro.R

// The rate-app card's close intent (FunctionAdapter 3 and 4 over SelectorFunction 25 and 26): only
// the card's sheet reaching the hidden state closes the dialog; dragging or expanding it doesn't.
@RunWith(RobolectricTestRunner::class)
class CloseIntentAccessorTest {
    @Test
    fun onlyTheHiddenCardCloses() {
        // The layout is inflated inside an AppCompat theme so that its theme attributes can
        // resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = LayoutInflater.from(context).inflate(R.layout.rate_app_dialog, null)
        val holder = CardSheetHolder(view)
        val closes = CloseIntentAccessor(holder).test()
        // The callback is read after subscribing, and each state is then passed straight to it.
        val callback = holder.cardBehavior!!.callback!!
        val sheet = view.requireViewById<View>(R.id.bottomSheet)

        callback.onStateChanged(sheet, BottomSheetBehavior.STATE_DRAGGING)
        callback.onStateChanged(sheet, BottomSheetBehavior.STATE_EXPANDED)
        closes.assertNoValues()
        callback.onStateChanged(sheet, BottomSheetBehavior.STATE_HIDDEN)
        // Exactly one Unit is expected, for the single hidden state.
        assertEquals(listOf(Unit), closes.values())
    }
}
