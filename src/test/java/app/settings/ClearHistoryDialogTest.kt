/*
 * Wires an AlertDialog to a DialogHolder the way the settings view does. ClickAction 0 is on the
 * positive button, ClickAction 1 on the negative, and PanelDismissListener on dismiss. The same
 * dialog is shown twice, confirmed once and cancelled once. Each button click also dismisses it,
 * so dismissals count two while clearConfirmations and secondTracker count one each.
 */
package app.settings

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.alert.DialogHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.yandex.metro.R

@RunWith(RobolectricTestRunner::class)
class ClearHistoryDialogTest {
    /** Wired as the settings view builds its clear-history dialog. */
    @Test
    fun confirmClearsOnceAndEveryCloseIsReported() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // AppCompat's AlertDialog needs an AppCompat theme on its context before it is built.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val holder = DialogHolder(activity, 2)
        // All three streams are subscribed before any click, so every event is counted.
        val confirmations = holder.clearConfirmations.test()
        val cancels = holder.secondTracker.test()
        val dismissals = holder.dismissals.test()
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.settings_clear_history_dialog_title)
            .setPositiveButton(R.string.settings_clear_history_dialog_confirm, ClickAction(holder, 0))
            .setNegativeButton(R.string.core_no, ClickAction(holder, 1))
            .setOnDismissListener(PanelDismissListener(holder))
            .create()

        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dismiss listener is called from a posted message, so the looper must idle before the
        // next show.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog was dismissed by the first click and is shown again unchanged.
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        confirmations.assertValueCount(1)
        cancels.assertValueCount(1)
        dismissals.assertValueCount(2)
    }
}
