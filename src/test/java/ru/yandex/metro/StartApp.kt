package ru.yandex.metro

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.yandex.metro.launcher.LauncherActivity

/**
 * The start tests' way in, as the user goes: [launch] starts the launcher from its MAIN intent (a
 * first run opens the scheme init screen over the scheme); [withScheme] starts and chooses the first
 * scheme listed there, which downloads and opens on the scheme with its From/To card.
 */
object StartApp {
    /**
     * Starts at [hour] o'clock in the stand-in scheme's city (Moscow time, by the app's clock, Joda's:
     * the metro's working time is read against it; noon unless a test says, so that no start depends
     * on the hour the tests run at; at night the start card offers a taxi).
     */
    fun launch(hour: Int = 12): LauncherActivity {
        val at = LocalDate.now(zone).toDateTimeAtStartOfDay(zone).plusHours(hour).millis
        DateTimeUtils.setCurrentMillisOffset(at - System.currentTimeMillis())
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, main).setup().get()
        idle()
        return activity
    }

    fun withScheme(hour: Int = 12): LauncherActivity {
        val activity = launch(hour)
        click(firstSchemeRow(activity))
        return activity
    }

    private val zone = DateTimeZone.forID("Europe/Moscow")

    /** The first scheme row of the scheme init screen's list (the rows under the country headers). */
    fun firstSchemeRow(activity: LauncherActivity): View {
        val list = activity.findViewById<RecyclerView>(R.id.scheme_list) ?: error("no scheme init screen")
        return (0 until list.childCount).map(list::getChildAt).first { it.findViewById<View>(R.id.progressView) != null }
    }

    fun click(view: View) {
        check(view.performClick()) { "$view takes no click" }
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A phone app on the device, so that the cards offer their call buttons. */
    fun addDialer() {
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addActivityIfNotPresent(dialer)
        packages.addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
    }

    /** What [get] gives once work off the main thread has reached the screen (up to 30 s: CI machines are slower), or null. */
    fun <T : Any> await(get: () -> T?): T? {
        repeat(600) {
            idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The first view of the type in the tree under the view. */
    fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }
}
