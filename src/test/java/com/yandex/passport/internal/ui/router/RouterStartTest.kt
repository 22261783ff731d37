package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.lightside.slab.SlotView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// J24: the library's entry, as its API object starts it: an explicit intent to the router activity,
// which sends the request on to the bouncer; the bouncer shows its first screen (loading), whose
// back button ends the sign-in; the bouncer's result comes back as the router's.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class RouterStartTest {

    @Test
    fun theRouterOpensTheBouncerAndReturnsItsResult() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GlobalRouterActivity::class.java)
        val router = Robolectric.buildActivity(GlobalRouterActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(router.get()).nextStartedActivityForResult
        assertEquals(BouncerActivity::class.java.name, started.intent.component?.className)

        val bouncer = Robolectric.buildActivity(BouncerActivity::class.java, started.intent).setup()
        val content = bouncer.get().findViewById<ViewGroup>(android.R.id.content)
        val root = bouncer.get().slotHolder.root as ViewGroup
        assertSame(root, content!!.getChildAt(0))
        val slot = root.getChildAt(0) as SlotView
        shadowOf(Looper.getMainLooper()).idle()
        val loading = slot.getChildAt(0) as ViewGroup
        assertTrue(loading.getChildAt(0) is ProgressBar)
        loading.findViewById<Button>(R.id.button_back)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bouncer.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bouncer.get()).resultCode)

        shadowOf(router.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertTrue(router.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(router.get()).resultCode)
    }
}
