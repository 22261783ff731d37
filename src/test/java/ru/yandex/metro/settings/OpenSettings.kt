package ru.yandex.metro.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.yandex.metro.R
import ru.yandex.metro.launcher.LauncherActivity

/** The settings' start tests' way in: the launcher from its MAIN intent, then the start card's settings button. */
object OpenSettings {
    fun start(): ActivityController<LauncherActivity> {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(LauncherActivity::class.java, main).setup()
        idle()
        return controller
    }

    /** Taps the start card's settings button; the settings' root view. */
    fun open(activity: LauncherActivity): View {
        activity.findViewById<View>(R.id.settings_button)!!.performClick()
        idle()
        return activity.findViewById<View>(R.id.push)!!.rootView
    }

    fun tap(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
