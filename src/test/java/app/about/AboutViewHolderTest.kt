package app.about

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.yandex.metro.R

@RunWith(RobolectricTestRunner::class)
class AboutViewHolderTest {
    @Test
    fun renderShowsVersionAndYearHidesBuildAndToastsClipboardInfo() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val holder = AboutViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_about, null))
        // Subscribed before the click so that the tap's emission is recorded.
        val tapCount = (AboutInfoIntentProperty(holder) as io.reactivex.Observable<Any>).test()

        // The presenter renders through Binder2, as PresenterFragment binds it.
        holder.render(AboutViewState("3.7.9", DateTime(2026, 3, 1, 12, 0), "25685", true))
        holder.metroIcon.performClick()

        // Only the start is checked; the text after "from " is not compared.
        assertTrue(holder.versionName.text.startsWith("Version 3.7.9 from "))
        assertEquals("© 2026 Metro", holder.copyright.text.toString())
        assertEquals(View.GONE, holder.buildName.visibility)
        // ShadowToast records the latest toast shown, so no real toast has to appear.
        assertEquals("Info in clipboard", ShadowToast.getTextOfLatestToast())
        tapCount.assertValue(Unit)
    }
}
