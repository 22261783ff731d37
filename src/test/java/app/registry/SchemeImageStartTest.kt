package app.registry

import android.graphics.drawable.BitmapDrawable
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.yandex.metro.R
import ru.yandex.metro.SchemeTap
import ru.yandex.metro.StartApp
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication

// A ride in the route's preview strip shows its service's icon, an image of the scheme that
// Glide reads through the app's Glide module from the scheme's resources (the stand-in's icon).
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class, qualifiers = "w1000dp-h1600dp")
class SchemeImageStartTest {

    @Test
    fun aRideShowsItsServiceIcon() {
        val activity = SchemeTap.theatreToUniversity()
        // The routes are searched and the icon read off the main thread.
        val icon = StartApp.await { activity.findViewById<View>(R.id.servicePreviewDot)?.background }
        assertTrue(icon.toString(), icon is BitmapDrawable)
    }
}
