/*
 * Renders a PreferencesRootViewState into a PreferencesRootViewHolder built on the inflated
 * preferences layout. It checks the switch rows, the hidden NFC and debug rows, and the
 * clear-history dialog. That dialog appears while the state's dialog flag is true, forwards its
 * confirm to the holder's clearHistoryDialog stream, and closes on a state without the flag. The
 * state also survives a Parcel round trip.
 */
package app.settings

import android.content.DialogInterface
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.yandex.metro.R
import ru.yandex.metro.preferences.ui.root.widget.PreferenceSwitch
import ui.darkmode.chooser.DarkMode

@RunWith(RobolectricTestRunner::class)
class PreferencesRootViewHolderTest {
    /**
     * Fixed positional values except dialogShown, so both tests use the same state apart from the
     * dialog flag.
     */
    private fun state(dialogShown: Boolean) = PreferencesRootViewState(
        null, null, DarkMode.DARK, true, false, true, false, true, dialogShown, false, false
    )

    @Test
    fun renderSetsRowsAndClearHistoryConfirmReachesTheHolder() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        // Inflated with no parent, as the holder only needs the view tree.
        val root = LayoutInflater.from(context).inflate(R.layout.preferences_root_view, null)
        val holder = PreferencesRootViewHolder(root)

        // Rendering with the dialog flag on shows the dialog that ShadowDialog returns below as
        // the latest one.
        holder.render(state(dialogShown = true))

        assertTrue(root.findViewById<PreferenceSwitch>(R.id.push)!!.checked)
        assertFalse(root.findViewById<PreferenceSwitch>(R.id.touch_station)!!.checked)
        // Without auto dark mode the old switch shows, checked for DARK.
        assertTrue(holder.getDarkModeOld2().checked)
        assertEquals(View.GONE, root.findViewById<View>(R.id.nfc_read)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.debug_panel)!!.visibility)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Subscribed after render and before the click, so only the positive click below is
        // counted.
        val confirmations = holder.clearHistoryDialog.clearConfirmations.test()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click's effects are delivered only once the main looper idles.
        ShadowLooper.idleMainLooper()
        confirmations.assertValueCount(1)

        // A state without the dialog dismisses it.
        holder.render(state(dialogShown = false))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun stateComesBackFromItsParcel() {
        val parcel = Parcel.obtain()
        val written = state(dialogShown = true)
        written.writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise reading would begin at the end of the written data.
        parcel.setDataPosition(0)
        // equals on the state must hold for the read copy, so every field written must be read
        // back in the same order.
        assertEquals(written, PreferencesRootViewState.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
