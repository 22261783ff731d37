package lifecycle

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import ru.yandex.metro.launcher.LauncherActivity

// The program offers the user no sign-in entry (no screen, row or navigator step starts the
// library's activities); its reach is the start, which registers the sign-in library's entry for
// the activities' lifecycle: the launcher in front is the activity the library's screens start from.
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class SignInStartTest {

    @Test
    fun theLibrarysEntryFollowsTheLauncherInFront() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, main).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val passport = (launcher.get().application as MetroApplication).appDependencies.passportProvider

        assertSame(launcher.get(), passport.currentActivity)
        launcher.pause()
        assertNull(passport.currentActivity)
    }
}
