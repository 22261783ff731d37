/*
 * Exercises one experiment row on a holder that the delegate creates and binds by hand. The first
 * test binds the route_ads row with value "on", edits it to "off", then presses reset, and checks
 * the value stream, the reset stream, the cleared field and the disabled reset button. The second
 * test binds the same holder again with a payload for the taxi row and checks that a later edit is
 * reported under taxi only.
 */
package app.experiments

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExperimentItemDelegateTest {
    @Test
    fun editsReportNameAndValueAndResetClearsTheField() {
        val context = RuntimeEnvironment.getApplication()
        val delegate = ExperimentItemDelegate(LayoutInflater.from(context))
        val values = delegate.valueChangesSubject.test()
        val resets = delegate.resetClicksSubject.test()
        val holder = delegate.onCreateViewHolder(FrameLayout(context)) as ExperimentItemViewHolder
        // Binding reports the bound pair, which is why "on" comes first in the values below.
        delegate.bindViewHolder(ExperimentInfoViewState("route_ads", "on", null), holder, mutableListOf())

        // The null third field shows up as the literal hint "null".
        assertEquals("null", holder.valueEditText.hint.toString())
        assertTrue(holder.resetButton.isEnabled)
        holder.valueEditText.setText("off")
        holder.resetButton.performClick()

        // One pair per change: "on" from the bind, the typed "off", and "" when reset clears the
        // field.
        values.assertValues("route_ads" to "on", "route_ads" to "off", "route_ads" to "")
        resets.assertValue("route_ads")
        assertEquals("", holder.valueEditText.text.toString())
        // Once the field is empty, reset is no longer enabled.
        assertFalse(holder.resetButton.isEnabled)
    }

    @Test
    fun aRowBoundAgainInPlaceReportsOnlyItsNewItem() {
        val context = RuntimeEnvironment.getApplication()
        val delegate = ExperimentItemDelegate(LayoutInflater.from(context))
        val holder = delegate.onCreateViewHolder(FrameLayout(context)) as ExperimentItemViewHolder
        delegate.bindViewHolder(ExperimentInfoViewState("route_ads", "on", null), holder, mutableListOf())
        // Subscribed only after the first bind, so the initial route_ads pair is not in the list.
        val values = delegate.valueChangesSubject.test()
        // The non-empty payload list marks this as an in-place rebind of the same holder.
        delegate.bindViewHolder(ExperimentInfoViewState("taxi", "on", null), holder, mutableListOf("value"))
        holder.valueEditText.setText("off")

        // No route_ads pair appears, so the edit is reported for the item bound last.
        values.assertValues("taxi" to "on", "taxi" to "off")
    }
}
