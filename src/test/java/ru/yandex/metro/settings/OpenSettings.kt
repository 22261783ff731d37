package ru.yandex.metro.settings

import android.view.View
import ru.yandex.metro.R
import ru.yandex.metro.StartApp
import ru.yandex.metro.launcher.LauncherActivity

/** The settings' start tests' way in: the start card's settings button, with a scheme chosen (StartApp). */
object OpenSettings {
    /** The first start: the launcher, the first scheme chosen, on the scheme with its start card. */
    fun start(): LauncherActivity = StartApp.withScheme()

    /** A later start: the launcher again, on the chosen scheme. */
    fun restart(): LauncherActivity = StartApp.launch()

    /** Taps the start card's settings button; the settings' root view. */
    fun open(activity: LauncherActivity): View {
        StartApp.click(activity.findViewById<View>(R.id.settings_button)!!)
        return activity.findViewById<View>(R.id.push)!!.rootView
    }

    fun tap(root: View, id: Int) = StartApp.click(root.findViewById<View>(id)!!)

    fun idle() = StartApp.idle()
}
