/*
 * Shows TextMessageDialog for an NFC request and checks its text, buttons and click outcome, then
 * round-trips a TextMessageRequest through a Parcel.
 */
package dialog.textmessage

import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import ru.yandex.metro.R
import ru.yandex.metro.common.dialog.domain.Request
import ru.yandex.metro.common.dialog.domain.TextMessageRequest
import ru.yandex.metro.common.dialog.domain.action.NfcOpenSettingAction

@RunWith(RobolectricTestRunner::class)
class TextMessageDialogTest {
    @Test
    fun nfcDialogShowsTextAndItsButtonOpensNfcSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TextMessageDialog()
        // The third Request argument is its cancellable flag, true here and false in the parcel
        // test.
        dialog.textMessageRequest = TextMessageRequest(
            R.string.common_locationRequireTitle, R.string.common_nfcDisabledMessage,
            Request(R.string.common_nfcDisabledButton, NfcOpenSettingAction(), true)
        )
        dialog.show(activity.supportFragmentManager, "info")
        // Show commits the fragment transaction asynchronously, so the main looper is drained
        // before requireView.
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        assertEquals(activity.getString(R.string.common_nfcDisabledMessage), root.requireViewById<TextView>(R.id.description).text)
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.dismiss).visibility)
        val button = root.requireViewById<TextView>(R.id.actionButton)
        assertEquals(activity.getString(R.string.common_nfcDisabledButton), button.text)

        button.performClick()
        // Draining again lets the click's dismissal and activity start complete before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records started activities instead of launching them, and the recorded
        // action must equal the NFC settings intent action.
        assertEquals("android.settings.NFC_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun requestWithItsActionSurvivesParcel() {
        val request = TextMessageRequest(1, 2, Request(3, NfcOpenSettingAction(), false))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(request, 0)
        // Rewinding to 0 is required, or reading would start past the written data.
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<TextMessageRequest>(javaClass.classLoader)!!
        parcel.recycle()
        assertEquals(listOf(1, 2, 3), listOf(read.title, read.content, read.request.buttonName))
        assertFalse(read.request.cancellable)
        // The action comes back as the same class, so its concrete type survives the write.
        assertEquals(NfcOpenSettingAction::class.java, read.request.buttonAction.javaClass)
    }
}
